/*
 * Connects TextLibraryActivity's annotated fields to the views in its layout and clears them
 * again. The constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind nulls those fields and may run only once per binding.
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

public class TextLibraryActivity_ViewBinding implements Unbinder {
    private TextLibraryActivity target;

    @UiThread
    public TextLibraryActivity_ViewBinding(TextLibraryActivity target) {
        // For an activity, the window's decor view is the root under which every bound id is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextLibraryActivity_ViewBinding(TextLibraryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so layout and
        // fields must stay in step.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.oneLevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.one_level_recyclerview, "field 'oneLevelRecyclerview'", RecyclerView.class);
        target.twoLevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.two_level_recyclerview, "field 'twoLevelRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextLibraryActivity target = this.target;
        // A second unbind throws instead of silently nulling fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the guard above.
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.oneLevelRecyclerview = null;
        target.twoLevelRecyclerview = null;
    }
}
