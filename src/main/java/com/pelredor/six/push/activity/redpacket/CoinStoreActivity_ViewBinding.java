/*
 * Binds six views of a CoinStoreActivity to its fields and routes clicks on the back button and
 * the exchange-record text to its onViewClicked, reversing both in unbind. Clickable views are
 * found, cast, stored here and given a DebouncingOnClickListener; the other views use
 * findRequiredViewAsType. A layout that is missing any of these ids, or has a view of the wrong
 * type, fails during construction.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelredor.six.push.R;

public class CoinStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call throws.
   */
  private CoinStoreActivity target;

  /**
   * Kept so unbind can remove the two click listeners after the activity's fields have been
   * nulled.
   */
  private View toolbarBackView;
  private View exchangeRecordingView;

  @UiThread
  public CoinStoreActivity_ViewBinding(CoinStoreActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinStoreActivity_ViewBinding(final CoinStoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap cannot go back twice or
    // open the record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_recording, "field 'exchangeRecording' and method 'onViewClicked'");
    target.exchangeRecording = Utils.castView(view, R.id.exchange_recording, "field 'exchangeRecording'", TextView.class);
    exchangeRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.image_coin, "field 'imageCoin'", ImageView.class);
    target.myCoinAmount = Utils.findRequiredViewAsType(source, R.id.my_coin_amount, "field 'myCoinAmount'", TextView.class);
    target.coinStoreCollection = Utils.findRequiredViewAsType(source, R.id.coin_store_Collection, "field 'coinStoreCollection'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinStoreActivity target = this.target;
    // A second unbind call throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.exchangeRecording = null;
    target.imageCoin = null;
    target.myCoinAmount = null;
    target.coinStoreCollection = null;
    target.tabLayout = null;

    // Listeners are cleared through the references kept here, because the target's fields were
    // nulled just above.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    exchangeRecordingView.setOnClickListener(null);
    exchangeRecordingView = null;
  }
}
