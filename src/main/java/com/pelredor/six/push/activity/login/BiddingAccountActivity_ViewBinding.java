/*
 * Connects BiddingAccountActivity's annotated fields to the views in its layout and forwards taps
 * on its two buttons to onViewClicked, then reverses all of it in unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root view. unbind may run only once; a second call throws.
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

public class BiddingAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private BiddingAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener from the code button; the next field does
   * the same for the bind button.
   */
  private View view2131296574;

  private View view2131296354;

  @UiThread
  public BiddingAccountActivity_ViewBinding(BiddingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingAccountActivity_ViewBinding(final BiddingAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, quoting the field name, if the id is absent or
    // has another type, rather than leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.writeMobile = Utils.findRequiredViewAsType(source, R.id.write_mobile, "field 'writeMobile'", EditText.class);
    target.writeCode = Utils.findRequiredViewAsType(source, R.id.write_code, "field 'writeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view2131296574 = view;
    // Taps pass through the library's debouncing listener to onViewClicked, where the id switch
    // tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidding_button, "field 'biddingButton' and method 'onViewClicked'");
    target.biddingButton = Utils.castView(view, R.id.bidding_button, "field 'biddingButton'", TextView.class);
    view2131296354 = view;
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
    BiddingAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeMobile = null;
    target.writeCode = null;
    target.getCodeButton = null;
    target.biddingButton = null;

    // Removing the listeners drops the anonymous listeners' hold on target after the fields are
    // cleared.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
