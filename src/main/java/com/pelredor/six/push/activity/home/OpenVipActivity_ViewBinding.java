/*
 * Binds each annotated field of OpenVipActivity to its view in the layout, and routes clicks on
 * open_vip and buy_protocol_button to onViewClicked. The two-argument constructor does the
 * lookups, and the one-argument form uses the window's decor view as the root. unbind reverses
 * this by clearing the fields and click listeners, and can succeed only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Keeps the buy_protocol_button view so that unbind can remove the listener set on it.
   */
  private View view2131296377;

  private View view2131296865;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    target.yearMoney = Utils.findRequiredViewAsType(source, R.id.year_money, "field 'yearMoney'", TextView.class);
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.monthVip = Utils.findRequiredViewAsType(source, R.id.month_vip, "field 'monthVip'", RelativeLayout.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.yearsVip = Utils.findRequiredViewAsType(source, R.id.years_vip, "field 'yearsVip'", RelativeLayout.class);
    // open_vip is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", TextView.class);
    view2131296865 = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_protocol_button, "field 'buyProtocolButton' and method 'onViewClicked'");
    target.buyProtocolButton = Utils.castView(view, R.id.buy_protocol_button, "field 'buyProtocolButton'", TextView.class);
    view2131296377 = view;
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
    OpenVipActivity target = this.target;
    // A null target means unbind has already run, and a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.userHead = null;
    target.userName = null;
    target.vipState = null;
    target.imageVip = null;
    target.vipImage = null;
    target.monthMoney = null;
    target.yearMoney = null;
    target.centerView = null;
    target.monthVip = null;
    target.viewCenter = null;
    target.yearsVip = null;
    target.openVip = null;
    target.buyProtocolButton = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
  }
}
