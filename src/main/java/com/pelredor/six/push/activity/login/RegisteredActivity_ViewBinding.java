/*
 * Connects RegisteredActivity's toolbar, input fields and two buttons to the views in its layout,
 * and undoes that on unbind. The constructor finds each required view under source and assigns it
 * to the activity's field. The code and register buttons also get a click listener that forwards
 * to onViewClicked. unbind sets every bound field to null, removes both listeners and can succeed
 * only once.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private RegisteredActivity target;

  /**
   * Kept so unbind can remove the code button's listener; view2131296960 does the same for the
   * register button.
   */
  private View view2131296574;

  private View view2131296960;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // With no root view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the field's type. A view that is
    // missing or of the wrong type makes ButterKnife throw here, naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.writeMobile = Utils.findRequiredViewAsType(source, R.id.write_mobile, "field 'writeMobile'", EditText.class);
    target.writePassword = Utils.findRequiredViewAsType(source, R.id.write_password, "field 'writePassword'", EditText.class);
    target.writeCode = Utils.findRequiredViewAsType(source, R.id.write_code, "field 'writeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view2131296574 = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps sends a single
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    view2131296960 = view;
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
    RegisteredActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeMobile = null;
    target.writePassword = null;
    target.writeCode = null;
    target.getCodeButton = null;
    target.registerButton = null;

    // Removing the listeners ensures the views no longer hold references back to the activity
    // through the anonymous classes.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
  }
}
