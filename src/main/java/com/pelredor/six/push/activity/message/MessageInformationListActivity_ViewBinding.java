/*
 * Binds the title, toolbar, app bar layout and refresh layout of a MessageInformationListActivity
 * to its fields, and nulls them again in unbind. Each lookup is required, so a missing id or a
 * view of another type fails in the constructor. The two-argument form takes any root view; the
 * one-argument form searches the activity's decor view.
 */
package com.pelredor.six.push.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class MessageInformationListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call can be detected.
   */
  private MessageInformationListActivity target;

  @UiThread
  public MessageInformationListActivity_ViewBinding(MessageInformationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInformationListActivity_ViewBinding(MessageInformationListActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInformationListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
  }
}
