/*
 * Connects a PaymentPageActivity's view fields to the views found under a root view, and sends
 * clicks on three of them to the activity's onViewClicked. The constructor looks up each view by
 * id and casts it to its field's type. The three clickable views are also kept in this object's
 * own fields, so unbind can later detach their listeners. unbind clears everything and may run
 * only once, because the cleared target is what marks the bindings as gone.
 */
package com.pelredor.six.push.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class PaymentPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PaymentPageActivity target;

  /**
   * Keeps a clickable view after the constructor, only so unbind can remove its listener; the two
   * fields below serve the same purpose.
   */
  private View view2131296884;

  private View view2131296885;

  private View view2131296883;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public PaymentPageActivity_ViewBinding(PaymentPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field, and the method where there is one, so a lookup failure
   * reports which binding is missing.
   */
  @UiThread
  public PaymentPageActivity_ViewBinding(final PaymentPageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.imageZhifubao = Utils.findRequiredViewAsType(source, R.id.image_zhifubao, "field 'imageZhifubao'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the untyped
    // view is also needed to keep in a field and to attach the listener.
    view = Utils.findRequiredView(source, R.id.pay_use_zfb, "field 'payUseZfb' and method 'onViewClicked'");
    target.payUseZfb = Utils.castView(view, R.id.pay_use_zfb, "field 'payUseZfb'", RelativeLayout.class);
    view2131296885 = view;
    // All three click listeners call the same onViewClicked, so the activity must tell the views
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageWechat = Utils.findRequiredViewAsType(source, R.id.image_wechat, "field 'imageWechat'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_use_vx, "field 'payUseVx' and method 'onViewClicked'");
    target.payUseVx = Utils.castView(view, R.id.pay_use_vx, "field 'payUseVx'", RelativeLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeMoney = Utils.findRequiredViewAsType(source, R.id.write_money, "field 'writeMoney'", TextView.class);
    target.labelYuan = Utils.findRequiredViewAsType(source, R.id.label_yuan, "field 'labelYuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", ImageView.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // biddingMoney is bound without a listener, so no click on it reaches onViewClicked.
    target.biddingMoney = Utils.findRequiredViewAsType(source, R.id.bidding_money, "field 'biddingMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPageActivity target = this.target;
    // A second call fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.imageZhifubao = null;
    target.image1 = null;
    target.payUseZfb = null;
    target.imageWechat = null;
    target.image2 = null;
    target.payUseVx = null;
    target.writeMoney = null;
    target.labelYuan = null;
    target.payButton = null;
    target.biddingMoney = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
