/*
 * Connects a RecommendedDetailsActivity's view fields to the views found under a root view, and
 * routes clicks on seven of them to the activity's single onViewClicked. The constructor finds
 * each view by id and casts it to its field's type. For the clickable views it also keeps the view
 * in a field of this object and attaches a debouncing listener. unbind reverses both steps: it
 * nulls every bound field on the activity, then removes and forgets the seven listeners. It may be
 * called only once.
 */
package com.pelredor.six.push.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RecommendedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, so a repeated unbind can be detected by the null
   * check.
   */
  private RecommendedDetailsActivity target;

  /**
   * Each of the seven view fields here exists only so unbind can clear the listener on the
   * matching clickable view.
   */
  private View view2131297180;

  private View view2131296280;

  private View view2131297297;

  private View view2131296890;

  private View view2131296722;

  private View view2131296972;

  private View view2131297204;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs.
   */
  @UiThread
  public RecommendedDetailsActivity_ViewBinding(RecommendedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message built from its description string when the id is absent or
   * the view has the wrong type, so a layout missing any of these views cannot be bound.
   */
  @UiThread
  public RecommendedDetailsActivity_ViewBinding(final RecommendedDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped view is kept in the local variable so it can be both cast into the activity's
    // field and stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.toobar_back, "field 'toobarBack' and method 'onViewClicked'");
    target.toobarBack = Utils.castView(view, R.id.toobar_back, "field 'toobarBack'", ImageView.class);
    view2131297180 = view;
    // Every listener forwards to the same onViewClicked, which has to branch on the passed view to
    // know which of the seven was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.limitTime = Utils.findRequiredViewAsType(source, R.id.limit_time, "field 'limitTime'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Renewals_button, "field 'RenewalsButton' and method 'onViewClicked'");
    target.RenewalsButton = Utils.castView(view, R.id.Renewals_button, "field 'RenewalsButton'", TextView.class);
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fangkeLabel = Utils.findRequiredViewAsType(source, R.id.fangke_label, "field 'fangkeLabel'", TextView.class);
    target.fangkeNumber = Utils.findRequiredViewAsType(source, R.id.fangke_number, "field 'fangkeNumber'", TextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
    target.wechatImage = Utils.findRequiredViewAsType(source, R.id.wechat_image, "field 'wechatImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechatLayout' and method 'onViewClicked'");
    target.wechatLayout = Utils.castView(view, R.id.wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    // sendButton is bound as an EditText and gets no listener, so only the seven views wired with
    // onViewClicked produce clicks here.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onViewClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianjieImage = Utils.findRequiredViewAsType(source, R.id.lianjie_image, "field 'lianjieImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianjielayout, "field 'lianjielayout' and method 'onViewClicked'");
    target.lianjielayout = Utils.castView(view, R.id.lianjielayout, "field 'lianjielayout'", RelativeLayout.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.View = Utils.findRequiredView(source, R.id.View, "field 'View'");
    target.detailsImage = Utils.findRequiredViewAsType(source, R.id.details_image, "field 'detailsImage'", ImageView.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_button, "field 'reportButton' and method 'onViewClicked'");
    target.reportButton = Utils.castView(view, R.id.report_button, "field 'reportButton'", ImageView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleImageLayout = Utils.findRequiredViewAsType(source, R.id.single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    target.detailsRecyclerview = Utils.findRequiredViewAsType(source, R.id.details_recyclerview, "field 'detailsRecyclerview'", RecyclerView.class);
    target.moreImageLayout = Utils.findRequiredViewAsType(source, R.id.more_image_layout, "field 'moreImageLayout'", RelativeLayout.class);
    target.lookMoment = Utils.findRequiredViewAsType(source, R.id.look_moment, "field 'lookMoment'", ImageView.class);
    // tvCount is a CircleProgressView and is also clickable; its listener is the last of the seven
    // set up in the constructor.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", CircleProgressView.class);
    view2131297204 = view;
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
    RecommendedDetailsActivity target = this.target;
    // Throws on a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step failed, this binding would
    // count as already cleared.
    this.target = null;

    // Nulling all twenty-six fields drops the activity's references to its views, so a view
    // hierarchy the activity no longer shows can be released.
    target.toobarBack = null;
    target.limitTime = null;
    target.userHead = null;
    target.userName = null;
    target.RenewalsButton = null;
    target.fangkeLabel = null;
    target.fangkeNumber = null;
    target.pileLayout = null;
    target.wechatImage = null;
    target.wechatLayout = null;
    target.phoneImage = null;
    target.sendButton = null;
    target.phoneLayout = null;
    target.lianjieImage = null;
    target.lianjielayout = null;
    target.commentRecyclerView = null;
    target.View = null;
    target.detailsImage = null;
    target.writeComment = null;
    target.content = null;
    target.reportButton = null;
    target.singleImageLayout = null;
    target.detailsRecyclerview = null;
    target.moreImageLayout = null;
    target.lookMoment = null;
    target.tvCount = null;

    // The stored views still hold listeners that capture target, so each listener is removed and
    // the view reference dropped, which breaks that link back to the activity.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
