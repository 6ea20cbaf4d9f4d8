/*
 * Connects sixteen views of the wallet screen to fields of MyMoneyBagActivity. It routes clicks on
 * the income, withdraw and invite-friend views to the activity's onViewClicked, which matches the
 * ids in its @OnClick list. The constructor fills the fields, and those three views also get
 * debouncing listeners that this object keeps. unbind, called once, nulls all sixteen fields and
 * removes the three listeners; a second call throws.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyMoneyBagActivity_ViewBinding implements Unbinder {
  private MyMoneyBagActivity target;

  private View view2131296665;

  private View view2131297102;

  private View view2131296677;

  @UiThread
  public MyMoneyBagActivity_ViewBinding(MyMoneyBagActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyBagActivity_ViewBinding(final MyMoneyBagActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the expected class, so a layout
    // change shows up when the binding is built.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.moneyBalance = Utils.findRequiredViewAsType(source, R.id.money_balance, "field 'moneyBalance'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.moneyViewPager = Utils.findRequiredViewAsType(source, R.id.money_view_pager, "field 'moneyViewPager'", ViewPager.class);
    // A clickable view is looked up as a plain View first, so the same reference can be cast for
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.income_management, "field 'incomeManagement' and method 'onViewClicked'");
    target.incomeManagement = Utils.castView(view, R.id.income_management, "field 'incomeManagement'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_money_out, "field 'takeMoneyOut' and method 'onViewClicked'");
    target.takeMoneyOut = Utils.castView(view, R.id.take_money_out, "field 'takeMoneyOut'", RelativeLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTabLayout = Utils.findRequiredViewAsType(source, R.id.money_tab_layout, "field 'moneyTabLayout'", TabLayout.class);
    // These three views are kept as plain View with no cast, because the activity only changes
    // their background colour.
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    view = Utils.findRequiredView(source, R.id.invite_friend, "field 'inviteFriend' and method 'onViewClicked'");
    target.inviteFriend = Utils.castView(view, R.id.invite_friend, "field 'inviteFriend'", ImageView.class);
    view2131296677 = view;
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
    MyMoneyBagActivity target = this.target;
    // A repeated unbind throws here, before it could touch the stored views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.userHead = null;
    target.userName = null;
    target.inviteCode = null;
    target.moneyBalance = null;
    target.moneyNum = null;
    target.moneyViewPager = null;
    target.incomeManagement = null;
    target.takeMoneyOut = null;
    target.moneyTabLayout = null;
    target.centerView = null;
    target.leftView = null;
    target.rightView = null;
    target.inviteFriend = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
