/*
 * Binds ForgetPasswordActivity's eight view fields by id and gives the code and confirm buttons
 * debouncing listeners. Both listeners call the single onViewClicked, which tells them apart by
 * view id. Each button view is also kept in its own field so unbind can detach its listener.
 * unbind clears the activity's fields and throws on a second call.
 */
package com.pelredor.six.push.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds ForgetPasswordActivity's toolbar, inputs and buttons. The code and confirm buttons go to
 * onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can detach the code button's listener from the same view.
   */
  private View getCodeButtonView;

  /**
   * Same role for the confirm button.
   */
  private View sureButtonView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.writeMobile = Utils.findRequiredViewAsType(source, R.id.write_mobile, "field 'writeMobile'", EditText.class);
    target.writeCode = Utils.findRequiredViewAsType(source, R.id.write_code, "field 'writeCode'", EditText.class);
    // One lookup fills getCodeButton and also receives the listener. The description names the
    // handler, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    getCodeButtonView = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writePassword = Utils.findRequiredViewAsType(source, R.id.write_password, "field 'writePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_button, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sure_button, "field 'sureButton'", TextView.class);
    sureButtonView = view;
    // A second listener with the same body, so both buttons end in the same method.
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeMobile = null;
    target.writeCode = null;
    target.getCodeButton = null;
    target.writePassword = null;
    target.sureButton = null;

    // Both listeners are detached, so neither view keeps the activity reachable through its
    // captured target.
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
