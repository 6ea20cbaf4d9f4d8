/*
 * Binds the red-packet detail screen's views into a GuangBoRedPacketInformationActivity and sends
 * taps on eight of them to its single onViewClicked handler. Lookups run top to bottom against a
 * root view, and each result is cast to the type of its field. The layout must therefore hold
 * every id with a compatible view class, including the project's CircleProgressView and PileLayout
 * and the library CircleImageView. The clickable views are also kept here so unbind can detach
 * their listeners; unbind nulls the target first, which makes any later call fail.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

/**
 * One binding object per activity instance; build it on the UI thread and call unbind once, when
 * the views are no longer needed.
 */
public class GuangBoRedPacketInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private GuangBoRedPacketInformationActivity target;

  /**
   * The eight clickable views, in the order the constructor binds them; each is non-null only
   * between construction and unbind.
   */
  private View toolbarBackBound;
  private View userHeadBound;
  private View pileLayoutBound;
  private View wechatLayoutBound;
  private View phoneLayoutBound;
  private View lianjieLayoutBound;
  private View tvCountBound;
  private View reportButtonBound;

  @UiThread
  public GuangBoRedPacketInformationActivity_ViewBinding(GuangBoRedPacketInformationActivity target) {
    // Searches from the activity window's decor view, which covers the content view and the window
    // decorations, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangBoRedPacketInformationActivity_ViewBinding(final GuangBoRedPacketInformationActivity target, View source) {
    this.target = target;

    View view;
    // An untyped lookup followed by castView lets one View reference serve the field, the
    // bound-view record and the listener; a missing id or wrong class throws IllegalStateException
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackBound = view;
    // The debounced listener passes the clicked view on so onViewClicked can switch on its id; a
    // click that lands while another debounced click is still pending is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    userHeadBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redPacketName = Utils.findRequiredViewAsType(source, R.id.red_packet_name, "field 'redPacketName'", TextView.class);
    target.imageQuanguo = Utils.findRequiredViewAsType(source, R.id.image_quanguo, "field 'imageQuanguo'", ImageView.class);
    target.redPacketNum = Utils.findRequiredViewAsType(source, R.id.red_packet_num, "field 'redPacketNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pileLayout, "field 'pileLayout' and method 'onViewClicked'");
    target.pileLayout = Utils.castView(view, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
    pileLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatImage = Utils.findRequiredViewAsType(source, R.id.wechat_image, "field 'wechatImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechatLayout' and method 'onViewClicked'");
    target.wechatLayout = Utils.castView(view, R.id.wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
    wechatLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    phoneLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianjieImage = Utils.findRequiredViewAsType(source, R.id.lianjie_image, "field 'lianjieImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianjie_layout, "field 'lianjieLayout' and method 'onViewClicked'");
    target.lianjieLayout = Utils.castView(view, R.id.lianjie_layout, "field 'lianjieLayout'", RelativeLayout.class);
    lianjieLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    // No cast is applied, so the field must accept a plain View; the field name is used exactly as
    // written.
    target.View = Utils.findRequiredView(source, R.id.View, "field 'View'");
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", RelativeLayout.class);
    // Bound as an EditText, so the layout must declare an EditText or a subclass under send_button
    // or binding throws.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", EditText.class);
    target.redpacketDetailsImage = Utils.findRequiredViewAsType(source, R.id.redpacket_details_image, "field 'redpacketDetailsImage'", ImageView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.lingquenshu = Utils.findRequiredViewAsType(source, R.id.lingqurenshu, "field 'lingquenshu'", TextView.class);
    target.weilinqu = Utils.findRequiredViewAsType(source, R.id.weilinqu, "field 'weilinqu'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.cunrulingqian = Utils.findRequiredViewAsType(source, R.id.cunrulingqian, "field 'cunrulingqian'", ImageView.class);
    target.redpacketInforRecyclerview = Utils.findRequiredViewAsType(source, R.id.redpacket_infor_recyclerview, "field 'redpacketInforRecyclerview'", RecyclerView.class);
    target.singleImageLayout = Utils.findRequiredViewAsType(source, R.id.single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    target.moreImageLayout = Utils.findRequiredViewAsType(source, R.id.more_image_layout, "field 'moreImageLayout'", RelativeLayout.class);
    target.guankanpianke = Utils.findRequiredViewAsType(source, R.id.guankanpianke, "field 'guankanpianke'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.lingqurenshuLayout = Utils.findRequiredViewAsType(source, R.id.lingqurenshu_layout, "field 'lingqurenshuLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    // Cast to the project's CircleProgressView; the view at tv_count must be that class or a
    // subclass, and its taps go to the shared handler like the others.
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", CircleProgressView.class);
    tvCountBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limitTime = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'limitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_button, "field 'reportButton' and method 'onViewClicked'");
    target.reportButton = Utils.castView(view, R.id.report_button, "field 'reportButton'", ImageView.class);
    reportButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two lookups come after every listener is set, so a missing id here throws only
    // once all eight click listeners are already attached.
    target.twiceDoubleImage = Utils.findRequiredViewAsType(source, R.id.twice_double_image, "field 'twiceDoubleImage'", ImageView.class);
    target.fourthDoubleImage = Utils.findRequiredViewAsType(source, R.id.fourth_double_image, "field 'fourthDoubleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared after the target field itself is nulled.
    GuangBoRedPacketInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work so a repeated unbind hits the exception above.
    this.target = null;

    // Clears each of the 35 view fields the constructor set, in the same order; a field added to
    // the constructor needs a matching line here, or the activity keeps holding that view after
    // unbind.
    target.toolbarBack = null;
    target.title = null;
    target.userHead = null;
    target.redPacketName = null;
    target.imageQuanguo = null;
    target.redPacketNum = null;
    target.pileLayout = null;
    target.wechatImage = null;
    target.wechatLayout = null;
    target.phoneImage = null;
    target.phoneLayout = null;
    target.lianjieImage = null;
    target.lianjieLayout = null;
    target.commentRecyclerView = null;
    target.View = null;
    target.writeComment = null;
    target.sendButton = null;
    target.redpacketDetailsImage = null;
    target.context = null;
    target.lingquenshu = null;
    target.weilinqu = null;
    target.yuan = null;
    target.cunrulingqian = null;
    target.redpacketInforRecyclerview = null;
    target.singleImageLayout = null;
    target.moreImageLayout = null;
    target.guankanpianke = null;
    target.scrollview = null;
    target.header = null;
    target.lingqurenshuLayout = null;
    target.tvCount = null;
    target.limitTime = null;
    target.reportButton = null;
    target.twiceDoubleImage = null;
    target.fourthDoubleImage = null;
    // Each anonymous listener captures the final target parameter and would keep the activity
    // reachable from its view; these calls depend on the bound fields set during construction.
    toolbarBackBound.setOnClickListener(null);
    toolbarBackBound = null;
    userHeadBound.setOnClickListener(null);
    userHeadBound = null;
    pileLayoutBound.setOnClickListener(null);
    pileLayoutBound = null;
    wechatLayoutBound.setOnClickListener(null);
    wechatLayoutBound = null;
    phoneLayoutBound.setOnClickListener(null);
    phoneLayoutBound = null;
    lianjieLayoutBound.setOnClickListener(null);
    lianjieLayoutBound = null;
    tvCountBound.setOnClickListener(null);
    tvCountBound = null;
    reportButtonBound.setOnClickListener(null);
    reportButtonBound = null;
  }
}
