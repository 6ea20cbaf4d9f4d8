/*
 * Connects the withdraw screen's views to fields of MoneyWithDrawActivity and sends their clicks
 * to its onViewClicked. The two-argument constructor looks up each id under the given root view,
 * casts the result to the field's type and stores it on the activity. Six of those views also get
 * a debouncing click listener, and this object keeps its own reference to each of them. unbind is
 * meant to run once after construction: it nulls every activity field set here and removes the six
 * listeners, and a second call throws.
 */
package com.pelredor.six.push.activity.home;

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

public class MoneyWithDrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MoneyWithDrawActivity target;

  /**
   * This field and the five below hold the six clickable views, so unbind can remove their
   * listeners after the activity's fields are cleared.
   */
  private View view2131297182;

  private View view2131297304;

  private View view2131297237;

  private View view2131297236;

  private View view2131297103;

  private View view2131297171;

  @UiThread
  public MoneyWithDrawActivity_ViewBinding(MoneyWithDrawActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyWithDrawActivity_ViewBinding(final MoneyWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131297182 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_recording, "field 'withdrawRecording' and method 'onViewClicked'");
    target.withdrawRecording = Utils.castView(view, R.id.withdraw_recording, "field 'withdrawRecording'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_zfb, "field 'typeZfb' and method 'onViewClicked'");
    target.typeZfb = Utils.castView(view, R.id.type_zfb, "field 'typeZfb'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_wechat, "field 'typeWechat' and method 'onViewClicked'");
    target.typeWechat = Utils.castView(view, R.id.type_wechat, "field 'typeWechat'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are found and cast in one step and are not kept
    // in this object.
    target.arrowsImage = Utils.findRequiredViewAsType(source, R.id.arrows_image, "field 'arrowsImage'", ImageView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.firstPrice = Utils.findRequiredViewAsType(source, R.id.first_price, "field 'firstPrice'", TextView.class);
    target.secondPrice = Utils.findRequiredViewAsType(source, R.id.second_price, "field 'secondPrice'", TextView.class);
    target.thirdPrice = Utils.findRequiredViewAsType(source, R.id.third_price, "field 'thirdPrice'", TextView.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    target.shuomingLabel = Utils.findRequiredViewAsType(source, R.id.shuoming_label, "field 'shuomingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_out_layout, "field 'takeOutLayout' and method 'onViewClicked'");
    target.takeOutLayout = Utils.castView(view, R.id.take_out_layout, "field 'takeOutLayout'", RelativeLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbAccount = Utils.findRequiredViewAsType(source, R.id.zfb_account, "field 'zfbAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_button, "field 'tixianButton' and method 'onViewClicked'");
    target.tixianButton = Utils.castView(view, R.id.tixian_button, "field 'tixianButton'", TextView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrivalMoney = Utils.findRequiredViewAsType(source, R.id.arrival_money, "field 'arrivalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyWithDrawActivity target = this.target;
    // A second unbind fails loudly instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the activity even if a later
    // line throws.
    this.target = null;

    target.toolbarBack = null;
    target.withdrawRecording = null;
    target.typeZfb = null;
    target.typeWechat = null;
    target.arrowsImage = null;
    target.label1 = null;
    target.firstPrice = null;
    target.secondPrice = null;
    target.thirdPrice = null;
    target.myMoney = null;
    target.shuomingLabel = null;
    target.takeOutLayout = null;
    target.zfbAccount = null;
    target.tixianButton = null;
    target.arrivalMoney = null;

    // Removing each listener drops the anonymous class's reference to the activity; the stored
    // view is then released too.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
  }
}
