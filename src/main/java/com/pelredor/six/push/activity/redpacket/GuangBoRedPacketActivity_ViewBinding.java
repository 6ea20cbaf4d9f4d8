/*
 * Wires the red-packet publishing screen's views into fields of a GuangBoRedPacketActivity and
 * sends taps on six of them to its onViewClicked method. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and stores it on the target. Views
 * that take taps are also kept in this class's own fields. unbind undoes the wiring: it clears the
 * target's fields and the listeners, and it may run only once, after construction.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Follows ButterKnife's Unbinder contract: one instance per target, created on the UI thread,
 * released through unbind.
 */
public class GuangBoRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private GuangBoRedPacketActivity target;

  /**
   * Views with click listeners, kept apart so unbind can still reach them to detach their
   * listeners after the target's fields are set to null.
   */
  private View upImageBound;
  private View imageUpBound;
  private View downImageBound;
  private View imageDownBound;
  private View releasePersonLayoutBound;
  private View putMoneyIntoRedpacketBound;

  @UiThread
  public GuangBoRedPacketActivity_ViewBinding(GuangBoRedPacketActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // window; the content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangBoRedPacketActivity_ViewBinding(final GuangBoRedPacketActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across lookup, cast, storage and listener
    // registration.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent or the view has an incompatible class, so a layout change that drops or retypes a
    // view fails here rather than later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.labaImage = Utils.findRequiredViewAsType(source, R.id.laba_image, "field 'labaImage'", ImageView.class);
    target.writeContext = Utils.findRequiredViewAsType(source, R.id.write_context, "field 'writeContext'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.yuanLabel = Utils.findRequiredViewAsType(source, R.id.yuan_label, "field 'yuanLabel'", TextView.class);
    target.writeMoney = Utils.findRequiredViewAsType(source, R.id.write_money, "field 'writeMoney'", EditText.class);
    target.geshuLabel = Utils.findRequiredViewAsType(source, R.id.geshu_label, "field 'geshuLabel'", TextView.class);
    target.writeAmount = Utils.findRequiredViewAsType(source, R.id.write_amount, "field 'writeAmount'", TextView.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.contactLabel = Utils.findRequiredViewAsType(source, R.id.contact_label, "field 'contactLabel'", TextView.class);
    // Clickable views are found untyped first so the same View object can be cast into the field
    // and also given a listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.up_image, "field 'upImage' and method 'onViewClicked'");
    target.upImage = Utils.castView(view, R.id.up_image, "field 'upImage'", ImageView.class);
    upImageBound = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once; all six listeners call the
    // same method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onViewClicked'");
    target.imageUp = Utils.castView(view, R.id.image_up, "field 'imageUp'", ImageView.class);
    imageUpBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_image, "field 'downImage' and method 'onViewClicked'");
    target.downImage = Utils.castView(view, R.id.down_image, "field 'downImage'", ImageView.class);
    downImageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = Utils.castView(view, R.id.image_down, "field 'imageDown'", ImageView.class);
    imageDownBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writePhoneNum = Utils.findRequiredViewAsType(source, R.id.write_phone_num, "field 'writePhoneNum'", EditText.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", RelativeLayout.class);
    target.writeLianjie = Utils.findRequiredViewAsType(source, R.id.write_lianjie, "field 'writeLianjie'", EditText.class);
    target.lianjieLayout = Utils.findRequiredViewAsType(source, R.id.lianjie_layout, "field 'lianjieLayout'", RelativeLayout.class);
    target.writeWechat = Utils.findRequiredViewAsType(source, R.id.write_wechat, "field 'writeWechat'", EditText.class);
    target.wechatNumberLayout = Utils.findRequiredViewAsType(source, R.id.wechat_number_layout, "field 'wechatNumberLayout'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.textRelease = Utils.findRequiredViewAsType(source, R.id.text_release, "field 'textRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_person_layout, "field 'releasePersonLayout' and method 'onViewClicked'");
    target.releasePersonLayout = Utils.castView(view, R.id.release_person_layout, "field 'releasePersonLayout'", RelativeLayout.class);
    releasePersonLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if any earlier lookup threw, nothing after it ran, so the target is left with
    // only part of its fields filled and fewer listeners attached.
    view = Utils.findRequiredView(source, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket' and method 'onViewClicked'");
    target.putMoneyIntoRedpacket = Utils.castView(view, R.id.put_money_into_redpacket, "field 'putMoneyIntoRedpacket'", TextView.class);
    putMoneyIntoRedpacketBound = view;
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
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    GuangBoRedPacketActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be collected along with the old
    // view tree.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.labaImage = null;
    target.writeContext = null;
    target.recyclerView = null;
    target.yuanLabel = null;
    target.writeMoney = null;
    target.geshuLabel = null;
    target.writeAmount = null;
    target.imageLeft = null;
    target.contactLabel = null;
    target.upImage = null;
    target.imageUp = null;
    target.downImage = null;
    target.imageDown = null;
    target.writePhoneNum = null;
    target.phoneNumberLayout = null;
    target.writeLianjie = null;
    target.lianjieLayout = null;
    target.writeWechat = null;
    target.wechatNumberLayout = null;
    target.image1 = null;
    target.textRelease = null;
    target.releasePersonLayout = null;
    target.putMoneyIntoRedpacket = null;
    // Each anonymous listener captures the target, so leaving a listener attached would keep the
    // activity reachable from that view.
    upImageBound.setOnClickListener(null);
    upImageBound = null;
    imageUpBound.setOnClickListener(null);
    imageUpBound = null;
    downImageBound.setOnClickListener(null);
    downImageBound = null;
    imageDownBound.setOnClickListener(null);
    imageDownBound = null;
    releasePersonLayoutBound.setOnClickListener(null);
    releasePersonLayoutBound = null;
    putMoneyIntoRedpacketBound.setOnClickListener(null);
    putMoneyIntoRedpacketBound = null;
  }
}
