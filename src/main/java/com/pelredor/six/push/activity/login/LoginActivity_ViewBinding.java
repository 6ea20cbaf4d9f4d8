/*
 * Binds LoginActivity's four text entries by id and gives each a debouncing listener that calls
 * onViewClicked, which switches on the view id. Each entry's view is also kept in its own field,
 * so unbind can detach all four listeners. unbind clears the activity's fields and throws if run
 * again.
 */
package com.pelredor.six.push.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds LoginActivity's four entries and sends their clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only for unbind; the other three view fields serve the same purpose.
   */
  private View wechatLoginView;

  private View qqLoginView;

  private View mobileLoginView;

  private View registerTextView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast. The description names both the field and the
    // handler, so a missing id reports which binding broke.
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'onViewClicked'");
    target.wechatLogin = Utils.castView(view, R.id.wechat_login, "field 'wechatLogin'", TextView.class);
    wechatLoginView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on the main
    // thread, which damps rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", TextView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_login, "field 'mobileLogin' and method 'onViewClicked'");
    target.mobileLogin = Utils.castView(view, R.id.mobile_login, "field 'mobileLogin'", TextView.class);
    mobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_text, "field 'registerText' and method 'onViewClicked'");
    target.registerText = Utils.castView(view, R.id.register_text, "field 'registerText'", TextView.class);
    registerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatLogin = null;
    target.qqLogin = null;
    target.mobileLogin = null;
    target.registerText = null;

    // Every listener captures the activity, so each is removed before its view reference is
    // dropped.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
    registerTextView.setOnClickListener(null);
    registerTextView = null;
  }
}
