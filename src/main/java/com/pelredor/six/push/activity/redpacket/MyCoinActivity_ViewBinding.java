/*
 * Binds MyCoinActivity's view fields to views looked up by id under a root view, and sends clicks
 * on three of them (back arrow, coin record text, exchange button) to the activity's single
 * onViewClicked handler. A constructor does all lookups at once and throws as soon as a view is
 * missing or of the wrong type. unbind reverses this: it nulls every bound field on the activity
 * and detaches the three listeners. It may be called only once per binding.
 */
package com.pelredor.six.push.activity.redpacket;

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

public class MyCoinActivity_ViewBinding implements Unbinder {
  private MyCoinActivity target;

  /**
   * Keeps a view that got a click listener so unbind can detach that listener later; the next two
   * view fields do the same for the other two clickable views.
   */
  private View view2131297182;

  private View view2131296423;

  private View view2131297174;

  @UiThread
  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the description string names the
    // field and method in that error so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131297182 = view;
    // The clicked view is passed through, so one onViewClicked can serve all three clickable
    // views; the debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_record, "field 'coinRecord' and method 'onViewClicked'");
    target.coinRecord = Utils.castView(view, R.id.coin_record, "field 'coinRecord'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call; a type mismatch with the
    // layout throws here instead of later in the activity.
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    target.coinLabel = Utils.findRequiredViewAsType(source, R.id.coin_label, "field 'coinLabel'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContext1 = Utils.findRequiredViewAsType(source, R.id.text_context1, "field 'textContext1'", TextView.class);
    target.textContext2 = Utils.findRequiredViewAsType(source, R.id.text_context2, "field 'textContext2'", TextView.class);
    target.textContext3 = Utils.findRequiredViewAsType(source, R.id.text_context3, "field 'textContext3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_exchange_button, "field 'toExchangeButton' and method 'onViewClicked'");
    target.toExchangeButton = Utils.castView(view, R.id.to_exchange_button, "field 'toExchangeButton'", TextView.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinActivity target = this.target;
    // Guards against a second unbind: this.target is cleared just below, so a repeated call throws
    // rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.coinRecord = null;
    target.coinNum = null;
    target.coinLabel = null;
    target.textTitle = null;
    target.textContext1 = null;
    target.textContext2 = null;
    target.textContext3 = null;
    target.toExchangeButton = null;
    target.clearCache = null;

    // Detaching the listeners stops the views from keeping references to the activity through the
    // anonymous listeners after unbind.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
