/*
 * Binds the annotated fields of OpinionFeedbackActivity to views under the given root and sends
 * clicks on submit_button to onViewClicked through a debouncing listener. unbind nulls every bound
 * field, removes that listener and clears the target, so it works only once.
 */
package com.pelredor.six.push.activity.home;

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

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  /**
   * Holds the submit button view so that unbind can detach its click listener.
   */
  private View view2131297092;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    // Uses the decor view as the lookup root, which requires the activity's layout to be inflated
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has an
    // unexpected class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    target.wechatLabel = Utils.findRequiredViewAsType(source, R.id.wechat_label, "field 'wechatLabel'", TextView.class);
    target.qqLabel = Utils.findRequiredViewAsType(source, R.id.qq_label, "field 'qqLabel'", TextView.class);
    target.contextLabel = Utils.findRequiredViewAsType(source, R.id.context_label, "field 'contextLabel'", TextView.class);
    target.contextEdittext = Utils.findRequiredViewAsType(source, R.id.context_edittext, "field 'contextEdittext'", EditText.class);
    // The submit button is found once, both as a field and as the click target, and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
    view2131297092 = view;
    // Repeated taps before the listener re-enables are dropped, which keeps a double tap from
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.writeWecht = Utils.findRequiredViewAsType(source, R.id.write_wecht, "field 'writeWecht'", EditText.class);
    target.writeQq = Utils.findRequiredViewAsType(source, R.id.write_qq, "field 'writeQq'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    // Calling unbind a second time finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.nameLabel = null;
    target.wechatLabel = null;
    target.qqLabel = null;
    target.contextLabel = null;
    target.contextEdittext = null;
    target.submitButton = null;
    target.userName = null;
    target.writeWecht = null;
    target.writeQq = null;

    // Detaching the listener breaks the view's reference to the activity held through the
    // anonymous listener.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
