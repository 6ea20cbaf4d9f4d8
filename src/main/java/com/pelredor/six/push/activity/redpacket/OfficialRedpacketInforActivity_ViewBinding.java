/*
 * Binds OfficialRedpacketInforActivity's view fields to views looked up by id under a root view,
 * and sends clicks on three of them (back arrow, single image layout, countdown progress view) to
 * the activity's onViewClicked. Every lookup is required, so one missing id or one mismatched view
 * class in the layout makes the whole binding throw. unbind nulls every bound field and detaches
 * the three listeners. A second unbind call throws.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.CircleProgressView;
import com.pelredor.six.push.view.PileLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OfficialRedpacketInforActivity_ViewBinding implements Unbinder {
  private OfficialRedpacketInforActivity target;

  /**
   * Holds a view that got a click listener so unbind can remove it; the next two fields do the
   * same for the other two clickable views.
   */
  private View view2131297182;

  private View view2131297054;

  private View view2131297204;

  @UiThread
  public OfficialRedpacketInforActivity_ViewBinding(OfficialRedpacketInforActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialRedpacketInforActivity_ViewBinding(final OfficialRedpacketInforActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts in one step; the description string is used
    // in the exception message when either step fails.
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131297182 = view;
    // All three listeners call the same onViewClicked with the clicked view, so that handler has
    // to tell the sources apart itself; debouncing drops rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The layout element for this id must be a CircleImageView or a subclass, or the cast fails
    // and binding stops here.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_Avatar, "field 'userAvatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.imageQuanguo = Utils.findRequiredViewAsType(source, R.id.image_quanguo, "field 'imageQuanguo'", ImageView.class);
    target.redPacketNum = Utils.findRequiredViewAsType(source, R.id.red_packet_num, "field 'redPacketNum'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.cunrulingqian = Utils.findRequiredViewAsType(source, R.id.cunrulingqian, "field 'cunrulingqian'", ImageView.class);
    // PileLayout and CircleProgressView are this app's own view classes, so renaming or moving
    // them needs matching changes in the layout and here.
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
    target.receiveNum = Utils.findRequiredViewAsType(source, R.id.receive_num, "field 'receiveNum'", TextView.class);
    target.lingqurenshuLayout = Utils.findRequiredViewAsType(source, R.id.lingqurenshu_layout, "field 'lingqurenshuLayout'", RelativeLayout.class);
    target.officalCardView = Utils.findRequiredViewAsType(source, R.id.offical_cardView, "field 'officalCardView'", CardView.class);
    target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.money_label, "field 'moneyLabel'", TextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.single_image_layout, "field 'singleImageLayout' and method 'onViewClicked'");
    target.singleImageLayout = Utils.castView(view, R.id.single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // Bound with plain findRequiredView and no cast, so the field stays a View. Because the field
    // is named View, Java resolves an unqualified View used as an expression inside the activity
    // to this field, not to the android View class.
    target.View = Utils.findRequiredView(source, R.id.View, "field 'View'");
    // Despite its name, this field is bound as an EditText, so the layout element at send_button
    // must be an EditText or a subclass.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", EditText.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", RelativeLayout.class);
    target.advanceImage = Utils.findRequiredViewAsType(source, R.id.advance_image, "field 'advanceImage'", ImageView.class);
    // The countdown progress view is both stored in a field and used as a click source, so it goes
    // through findRequiredView and castView like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", CircleProgressView.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.limitTime = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'limitTime'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.guankanpianke = Utils.findRequiredViewAsType(source, R.id.guankanpianke, "field 'guankanpianke'", ImageView.class);
    target.twiceDoubleImage = Utils.findRequiredViewAsType(source, R.id.twice_double_image, "field 'twiceDoubleImage'", ImageView.class);
    target.fourthDoubleImage = Utils.findRequiredViewAsType(source, R.id.fourth_double_image, "field 'fourthDoubleImage'", ImageView.class);
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialRedpacketInforActivity target = this.target;
    // Reads and clears target first, so a second call finds null and throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPrice = null;
    target.toolbarBack = null;
    target.title = null;
    target.header = null;
    target.userAvatar = null;
    target.nickName = null;
    target.imageQuanguo = null;
    target.redPacketNum = null;
    target.yuan = null;
    target.cunrulingqian = null;
    target.pileLayout = null;
    target.receiveNum = null;
    target.lingqurenshuLayout = null;
    target.officalCardView = null;
    target.moneyLabel = null;
    target.realPrice = null;
    target.layout = null;
    target.singleImageLayout = null;
    target.commentRecyclerView = null;
    target.scrollview = null;
    target.View = null;
    target.sendButton = null;
    target.writeComment = null;
    target.advanceImage = null;
    target.tvCount = null;
    target.limitTime = null;
    target.context = null;
    target.guankanpianke = null;
    target.twiceDoubleImage = null;
    target.fourthDoubleImage = null;
    target.textLabel = null;

    // Removing the listeners breaks the link from these views back to the activity held by the
    // anonymous listeners.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
