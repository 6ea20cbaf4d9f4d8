/*
 * Connects the activity's nine view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the source view, checks the view's type and assigns the field,
 * and unbind sets every field back to null. The single-argument constructor searches the
 * activity's window decor view.
 */
package com.pelredor.six.push.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyCommentListActivity_ViewBinding implements Unbinder {
  private ReplyCommentListActivity target;

  @UiThread
  public ReplyCommentListActivity_ViewBinding(ReplyCommentListActivity target) {
    // Searches the decor view, so the content view must already be set when this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentListActivity_ViewBinding(ReplyCommentListActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that is raised when the id is missing or the view
    // has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentListActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.userHead = null;
    target.userName = null;
    target.createTime = null;
    target.context = null;
    target.refreshLayout = null;
    target.sendButton = null;
  }
}
