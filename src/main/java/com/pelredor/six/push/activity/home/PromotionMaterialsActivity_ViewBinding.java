/*
 * Binds PromotionMaterialsActivity's title, toolbar, app bar and refresh layout fields by view id,
 * and clears them again in unbind. The one-argument constructor looks the views up in the activity
 * window's decor view.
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

public class PromotionMaterialsActivity_ViewBinding implements Unbinder {
  private PromotionMaterialsActivity target;

  @UiThread
  public PromotionMaterialsActivity_ViewBinding(PromotionMaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionMaterialsActivity_ViewBinding(PromotionMaterialsActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error thrown when the id is missing or the
    // view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionMaterialsActivity target = this.target;
    // A second unbind call fails fast because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so that the activity no longer references them after
    // unbind.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
  }
}
