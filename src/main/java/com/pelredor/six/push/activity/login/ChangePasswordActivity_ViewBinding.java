/*
 * Connects ChangePasswordActivity's annotated fields to the views in its layout and forwards taps
 * on the confirm button to onViewClicked. unbind clears every field and the listener, and it may
 * run only once.
 */
package com.pelredor.six.push.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the confirm button only so unbind can remove its click listener.
   */
  private View view2131297095;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Because lookups start from the decor view, the activity's layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.oldPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.old_password_edittext, "field 'oldPasswordEdittext'", EditText.class);
    target.newPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.new_password_edittext, "field 'newPasswordEdittext'", EditText.class);
    target.newPasswordAgainEdittext = Utils.findRequiredViewAsType(source, R.id.new_password_again_edittext, "field 'newPasswordAgainEdittext'", EditText.class);
    // The error text names both the field and the method, since this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.sure_button, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sure_button, "field 'sureButton'", Button.class);
    view2131297095 = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.oldPasswordEdittext = null;
    target.newPasswordEdittext = null;
    target.newPasswordAgainEdittext = null;
    target.sureButton = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
