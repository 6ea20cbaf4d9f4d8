/*
 * Binds twelve views of a ChooseRedPacketTypeActivity to its fields and wires five of them to its
 * onViewClicked handler, undoing both in unbind. Plain fields use findRequiredViewAsType.
 * Clickable views are found with findRequiredView, cast with castView, kept in a private field
 * here and given a DebouncingOnClickListener. Keeping those view references lets unbind remove the
 * listeners after the activity's own fields have been nulled. A missing id or a view of the wrong
 * type fails during construction.
 */
package com.pelredor.six.push.activity.redpacket;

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

public class ChooseRedPacketTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the sign that the bindings are already cleared.
   */
  private ChooseRedPacketTypeActivity target;

  /**
   * These five references exist so unbind can detach the click listeners from the same views they
   * were set on.
   */
  private View myCoinButtonView;
  private View exchangeGiftButtonView;
  private View faguangboRedpacketView;
  private View famiaopinRedpacketView;
  private View informationView;

  @UiThread
  public ChooseRedPacketTypeActivity_ViewBinding(ChooseRedPacketTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRedPacketTypeActivity_ViewBinding(final ChooseRedPacketTypeActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.guangboImage = Utils.findRequiredViewAsType(source, R.id.guangbo_image, "field 'guangboImage'", ImageView.class);
    target.guangboName = Utils.findRequiredViewAsType(source, R.id.guangbo_name, "field 'guangboName'", TextView.class);
    // Reused for each clickable view. The error text names both the field and the click method, so
    // a failed lookup points at both.
    View view;
    view = Utils.findRequiredView(source, R.id.my_coin_button, "field 'myCoinButton' and method 'onViewClicked'");
    target.myCoinButton = Utils.castView(view, R.id.my_coin_button, "field 'myCoinButton'", ImageView.class);
    myCoinButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not open the coin
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_gift_button, "field 'exchangeGiftButton' and method 'onViewClicked'");
    target.exchangeGiftButton = Utils.castView(view, R.id.exchange_gift_button, "field 'exchangeGiftButton'", ImageView.class);
    exchangeGiftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faguangbo_redpacket, "field 'faguangboRedpacket' and method 'onViewClicked'");
    target.faguangboRedpacket = Utils.castView(view, R.id.faguangbo_redpacket, "field 'faguangboRedpacket'", RelativeLayout.class);
    faguangboRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.miaopinImage = Utils.findRequiredViewAsType(source, R.id.miaopin_image, "field 'miaopinImage'", ImageView.class);
    target.miaopinName = Utils.findRequiredViewAsType(source, R.id.miaopin_name, "field 'miaopinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.famiaopin_redpacket, "field 'famiaopinRedpacket' and method 'onViewClicked'");
    target.famiaopinRedpacket = Utils.castView(view, R.id.famiaopin_redpacket, "field 'famiaopinRedpacket'", RelativeLayout.class);
    famiaopinRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information, "field 'information' and method 'onViewClicked'");
    target.information = Utils.castView(view, R.id.information, "field 'information'", ImageView.class);
    informationView = view;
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
    ChooseRedPacketTypeActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor set, in the same order.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.guangboImage = null;
    target.guangboName = null;
    target.myCoinButton = null;
    target.exchangeGiftButton = null;
    target.faguangboRedpacket = null;
    target.miaopinImage = null;
    target.miaopinName = null;
    target.famiaopinRedpacket = null;
    target.information = null;

    // Listeners are removed through the references kept here, because the activity's fields were
    // nulled just above.
    myCoinButtonView.setOnClickListener(null);
    myCoinButtonView = null;
    exchangeGiftButtonView.setOnClickListener(null);
    exchangeGiftButtonView = null;
    faguangboRedpacketView.setOnClickListener(null);
    faguangboRedpacketView = null;
    famiaopinRedpacketView.setOnClickListener(null);
    famiaopinRedpacketView = null;
    informationView.setOnClickListener(null);
    informationView = null;
  }
}
