/*
 * Fills RenewalsVipActivity's seventeen view fields by id from a view tree, and nulls them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so it only
 * works once the content view has been set. The two-argument constructor accepts any root. Each
 * instance binds once and unbinds once, because unbind drops its target and throws if called
 * again.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds RenewalsVipActivity's view fields. The screen has no bound click methods.
 */
public class RenewalsVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RenewalsVipActivity target;

  @UiThread
  public RenewalsVipActivity_ViewBinding(RenewalsVipActivity target) {
    // The decor view is the root of the whole window, so each id may sit anywhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalsVipActivity_ViewBinding(RenewalsVipActivity target, View source) {
    this.target = target;

    // Each lookup throws at once with a message naming the field if the id is missing or the view
    // has another class. A layout change therefore fails here rather than as a later null pointer.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    // centerView and viewCenter are found without a type check and stored as plain View, so any
    // view class works for those two ids.
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.monthVip = Utils.findRequiredViewAsType(source, R.id.month_vip, "field 'monthVip'", RelativeLayout.class);
    target.yearMoney = Utils.findRequiredViewAsType(source, R.id.year_money, "field 'yearMoney'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.yearsVip = Utils.findRequiredViewAsType(source, R.id.years_vip, "field 'yearsVip'", RelativeLayout.class);
    target.textlabel = Utils.findRequiredViewAsType(source, R.id.textlabel, "field 'textlabel'", TextView.class);
    target.buyProtocolButton = Utils.findRequiredViewAsType(source, R.id.buy_protocol_button, "field 'buyProtocolButton'", TextView.class);
    target.openVip = Utils.findRequiredViewAsType(source, R.id.open_vip, "field 'openVip'", TextView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before the fields, so a second call hits the
    // null check instead of running again.
    RenewalsVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, so code that runs after unbind must not read
    // these views.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.userHead = null;
    target.userName = null;
    target.vipState = null;
    target.vipImage = null;
    target.monthMoney = null;
    target.centerView = null;
    target.monthVip = null;
    target.yearMoney = null;
    target.viewCenter = null;
    target.yearsVip = null;
    target.textlabel = null;
    target.buyProtocolButton = null;
    target.openVip = null;
    target.imageVip = null;
  }
}
