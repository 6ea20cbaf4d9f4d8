/*
 * Binds LeaderboardActivity's four @BindView fields to views looked up by id and clears them again
 * in unbind; no click listeners are attached.
 */
package com.pelredor.six.push.activity.home;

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

public class LeaderboardActivity_ViewBinding implements Unbinder {
  private LeaderboardActivity target;

  @UiThread
  public LeaderboardActivity_ViewBinding(LeaderboardActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so a layout change shows up here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardActivity target = this.target;
    // The field is nulled right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
  }
}
