/*
 * Connects MobileLoginActivity's fields and clicks to the views in its layout, and undoes that on
 * unbind. The constructor finds each required view under source, casts it to the field's type and
 * stores it in the activity. Both buttons get a click listener that forwards to onViewClicked.
 * unbind clears the activity's fields and both listeners, and it can succeed only once.
 */
package com.pelredor.six.push.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  private MobileLoginActivity target;

  /**
   * Kept so unbind can remove the forget-password button's listener; view2131296751 does the same
   * for the login button.
   */
  private View view2131296561;

  private View view2131296751;

  /**
   * With no root view given, the search starts from the window's decor view.
   */
  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    target.writeMobile = Utils.findRequiredViewAsType(source, R.id.write_mobile, "field 'writeMobile'", EditText.class);
    target.writePassword = Utils.findRequiredViewAsType(source, R.id.write_password, "field 'writePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_button, "field 'forgetPasswordButton' and method 'onViewClicked'");
    target.forgetPasswordButton = Utils.castView(view, R.id.forget_password_button, "field 'forgetPasswordButton'", TextView.class);
    view2131296561 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeMobile = null;
    target.writePassword = null;
    target.forgetPasswordButton = null;
    target.loginButton = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
