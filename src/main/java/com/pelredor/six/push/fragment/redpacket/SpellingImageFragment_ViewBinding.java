/*
 * Wires SpellingImageFragment to its layout in ButterKnife style. The constructor looks up each
 * bound id in the source view and assigns the matching field. For the four clickable ids, it also
 * attaches a debouncing listener that forwards to onViewClicked. Those four views are kept so that
 * unbind can remove their listeners. unbind then nulls every field, and can run only once.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class SpellingImageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the "already unbound" marker.
   */
  private SpellingImageFragment target;

  /**
   * Held only so unbind can clear the click listeners these views carry.
   */
  private View chooseImageLayoutView;
  private View putMoneyIntoRedpacketView;
  private View chooseRedPacketMoneyView;
  private View chooseSingleOrDoubleView;

  @UiThread
  public SpellingImageFragment_ViewBinding(final SpellingImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.textChooseImage = Utils.findRequiredViewAsType(source, R.id.text_choose_image, "field 'textChooseImage'", TextView.class);
    target.imageArrows = Utils.findRequiredViewAsType(source, R.id.image_arrows, "field 'imageArrows'", ImageView.class);
    // One lookup serves both the field and the click binding, so the message names both.
    view = Utils.findRequiredView(source, R.id.choose_image_layout, "field 'chooseImageLayout' and method 'onViewClicked'");
    target.chooseImageLayout = Utils.castView(view, R.id.choose_image_layout, "field 'chooseImageLayout'", RelativeLayout.class);
    chooseImageLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts. A quick double tap on send therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geshuLabel = Utils.findRequiredViewAsType(source, R.id.geshu_label, "field 'geshuLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket' and method 'onViewClicked'");
    target.putMoneyIntoRedpacket = Utils.castView(view, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket'", TextView.class);
    putMoneyIntoRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney' and method 'onViewClicked'");
    target.chooseRedPacketMoney = Utils.castView(view, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney'", RelativeLayout.class);
    chooseRedPacketMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_single_or_double, "field 'chooseSingleOrDouble' and method 'onViewClicked'");
    target.chooseSingleOrDouble = Utils.castView(view, R.id.choose_single_or_double, "field 'chooseSingleOrDouble'", RelativeLayout.class);
    chooseSingleOrDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrowsImage = Utils.findRequiredViewAsType(source, R.id.arrows_image, "field 'arrowsImage'", ImageView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.imageChoose = Utils.findRequiredViewAsType(source, R.id.image_choose, "field 'imageChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingImageFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.textChooseImage = null;
    target.imageArrows = null;
    target.chooseImageLayout = null;
    target.geshuLabel = null;
    target.putMoneyIntoRedpacket = null;
    target.chooseRedPacketMoney = null;
    target.chooseSingleOrDouble = null;
    target.arrowsImage = null;
    target.moneyNum = null;
    target.imageview = null;
    target.number = null;
    target.imageChoose = null;

    // Removing the listeners drops their captured reference to the fragment from views that may
    // outlive it.
    chooseImageLayoutView.setOnClickListener(null);
    chooseImageLayoutView = null;
    putMoneyIntoRedpacketView.setOnClickListener(null);
    putMoneyIntoRedpacketView = null;
    chooseRedPacketMoneyView.setOnClickListener(null);
    chooseRedPacketMoneyView = null;
    chooseSingleOrDoubleView.setOnClickListener(null);
    chooseSingleOrDoubleView = null;
  }
}
