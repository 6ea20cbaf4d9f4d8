/*
 * Connects FlopFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's field, and wires the amount chooser and the submit button to onViewClicked;
 * unbind reverses all of this. The two clickable views are kept in their own fields so that unbind
 * can remove their listeners.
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

public class FlopFragment_ViewBinding implements Unbinder {
  private FlopFragment target;

  private View view2131296405;

  private View view2131296924;

  @UiThread
  public FlopFragment_ViewBinding(final FlopFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the source view or the view has another
    // type, so a layout change shows up at binding time.
    target.arrowsImage = Utils.findRequiredViewAsType(source, R.id.arrows_image, "field 'arrowsImage'", ImageView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney' and method 'onViewClicked'");
    target.chooseRedPacketMoney = Utils.castView(view, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney'", RelativeLayout.class);
    view2131296405 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geshuLabel = Utils.findRequiredViewAsType(source, R.id.geshu_label, "field 'geshuLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket' and method 'onViewClicked'");
    target.putMoneyIntoRedpacket = Utils.castView(view, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket'", TextView.class);
    view2131296924 = view;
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
    FlopFragment target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowsImage = null;
    target.moneyNum = null;
    target.chooseRedPacketMoney = null;
    target.geshuLabel = null;
    target.putMoneyIntoRedpacket = null;

    // The listeners are removed from the stored views so that the views no longer hold the
    // fragment.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
  }
}
