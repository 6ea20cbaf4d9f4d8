/*
 * Binds eleven view fields of SpellingFontFragment from the inflated layout and routes clicks on
 * four of them to its onViewClicked. Those four are the word row, the amount row, the send button
 * and the odd/even row. Each view is looked up by id and cast, so a missing id or a wrong view
 * type fails at bind time, with the field name in the message. unbind reverses this: it nulls
 * every field, removes the four listeners and forgets those views. Clearing target first makes a
 * second unbind throw.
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

public class SpellingFontFragment_ViewBinding implements Unbinder {
  private SpellingFontFragment target;

  /**
   * These are the clickable views, kept so unbind can remove their listeners. The matching fields
   * in target are nulled separately.
   */
  private View settingWordLayoutView;
  private View chooseRedPacketMoneyView;
  private View putMoneyIntoRedpacketView;
  private View chooseSingleOrDoubleView;

  @UiThread
  public SpellingFontFragment_ViewBinding(final SpellingFontFragment target, View source) {
    this.target = target;

    target.textSettingWord = Utils.findRequiredViewAsType(source, R.id.text_setting_word, "field 'textSettingWord'", TextView.class);
    target.textWord = Utils.findRequiredViewAsType(source, R.id.text_word, "field 'textWord'", TextView.class);
    // Clickable views use findRequiredView then castView so the raw View can be kept and given a
    // listener. Plain fields use findRequiredViewAsType.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_word_layout, "field 'settingWordLayout' and method 'onViewClicked'");
    target.settingWordLayout = Utils.castView(view, R.id.setting_word_layout, "field 'settingWordLayout'", RelativeLayout.class);
    settingWordLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.arrowsImage = Utils.findRequiredViewAsType(source, R.id.arrows_image, "field 'arrowsImage'", ImageView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney' and method 'onViewClicked'");
    target.chooseRedPacketMoney = Utils.castView(view, R.id.choose_red_packet_money, "field 'chooseRedPacketMoney'", RelativeLayout.class);
    chooseRedPacketMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geshuLabel = Utils.findRequiredViewAsType(source, R.id.geshu_label, "field 'geshuLabel'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket' and method 'onViewClicked'");
    target.putMoneyIntoRedpacket = Utils.castView(view, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket'", TextView.class);
    putMoneyIntoRedpacketView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingFontFragment target = this.target;
    // target doubles as the bound flag, and clearing it before the fields makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSettingWord = null;
    target.textWord = null;
    target.settingWordLayout = null;
    target.arrowsImage = null;
    target.moneyNum = null;
    target.chooseRedPacketMoney = null;
    target.geshuLabel = null;
    target.imageview = null;
    target.number = null;
    target.putMoneyIntoRedpacket = null;
    target.chooseSingleOrDouble = null;

    // Each listener captures target, so removing them stops these views from keeping the fragment
    // reachable.
    settingWordLayoutView.setOnClickListener(null);
    settingWordLayoutView = null;
    chooseRedPacketMoneyView.setOnClickListener(null);
    chooseRedPacketMoneyView = null;
    putMoneyIntoRedpacketView.setOnClickListener(null);
    putMoneyIntoRedpacketView = null;
    chooseSingleOrDoubleView.setOnClickListener(null);
    chooseSingleOrDoubleView = null;
  }
}
