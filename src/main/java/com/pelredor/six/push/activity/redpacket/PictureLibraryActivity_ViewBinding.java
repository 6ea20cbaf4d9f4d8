/*
 * Binds the views of PictureLibraryActivity's layout into its fields, and clears them again.
 * Either constructor looks up a title text view, a toolbar, an app bar and two recycler views by
 * id under a root view, then stores each one on the activity. unbind later nulls the same five
 * fields and drops the activity reference, so it can run only once per binding.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class PictureLibraryActivity_ViewBinding implements Unbinder {
  private PictureLibraryActivity target;

  @UiThread
  public PictureLibraryActivity_ViewBinding(PictureLibraryActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureLibraryActivity_ViewBinding(PictureLibraryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout and the fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.oneLevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.one_level_recyclerview, "field 'oneLevelRecyclerview'", RecyclerView.class);
    target.twoLevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.two_level_recyclerview, "field 'twoLevelRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.oneLevelRecyclerview = null;
    target.twoLevelRecyclerview = null;
  }
}
