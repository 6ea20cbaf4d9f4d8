/*
 * Binds RedEnvelopeDoubleActivity's view fields to the views with matching ids in a source view
 * and routes clicks on the protocol and open buttons to the activity's onViewClicked. The
 * constructor assigns every field and keeps the two clicked views. unbind later nulls the fields
 * and removes those listeners, so a binding object is bound once and unbound once.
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

public class RedEnvelopeDoubleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RedEnvelopeDoubleActivity target;

  /**
   * Kept only so that unbind can remove the click listeners attached here.
   */
  private View buyProtocolClickView;
  private View openButtonClickView;

  @UiThread
  public RedEnvelopeDoubleActivity_ViewBinding(RedEnvelopeDoubleActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopeDoubleActivity_ViewBinding(final RedEnvelopeDoubleActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field named in the message when the id is absent or the
    // view is of another class, instead of leaving the field null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.vipErText = Utils.findRequiredViewAsType(source, R.id.vip_er_text, "field 'vipErText'", TextView.class);
    target.vipImage = Utils.findRequiredViewAsType(source, R.id.vip_image, "field 'vipImage'", ImageView.class);
    target.vipSiText = Utils.findRequiredViewAsType(source, R.id.vip_si_text, "field 'vipSiText'", TextView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.twiceDouble = Utils.findRequiredViewAsType(source, R.id.twice_double, "field 'twiceDouble'", RelativeLayout.class);
    target.yearMoney = Utils.findRequiredViewAsType(source, R.id.year_money, "field 'yearMoney'", TextView.class);
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.fourthDouble = Utils.findRequiredViewAsType(source, R.id.fourth_double, "field 'fourthDouble'", RelativeLayout.class);
    target.textlabel = Utils.findRequiredViewAsType(source, R.id.textlabel, "field 'textlabel'", TextView.class);
    View view;
    // One lookup serves both the field, after a checked cast, and the click listener.
    view = Utils.findRequiredView(source, R.id.buy_protocol_button, "field 'buyProtocolButton' and method 'onViewClicked'");
    target.buyProtocolButton = Utils.castView(view, R.id.buy_protocol_button, "field 'buyProtocolButton'", TextView.class);
    buyProtocolClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_button, "field 'openButton' and method 'onViewClicked'");
    target.openButton = Utils.castView(view, R.id.open_button, "field 'openButton'", TextView.class);
    openButtonClickView = view;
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
    RedEnvelopeDoubleActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.userHead = null;
    target.userName = null;
    target.vipState = null;
    target.imageVip = null;
    target.vipErText = null;
    target.vipImage = null;
    target.vipSiText = null;
    target.monthMoney = null;
    target.centerView = null;
    target.twiceDouble = null;
    target.yearMoney = null;
    target.viewCenter = null;
    target.fourthDouble = null;
    target.textlabel = null;
    target.buyProtocolButton = null;
    target.openButton = null;

    // The anonymous listeners capture target, so removing them drops the views' last reference to
    // the activity.
    buyProtocolClickView.setOnClickListener(null);
    buyProtocolClickView = null;
    openButtonClickView.setOnClickListener(null);
    openButtonClickView = null;
  }
}
