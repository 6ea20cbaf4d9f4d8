/*
 * Attaches the toolbar views and the refresh layout of the WithDrawRecordingActivity layout to
 * that activity's fields, and clears them again in unbind(). None of these views gets a click
 * listener, so unbind() only nulls fields.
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

public class WithDrawRecordingActivity_ViewBinding implements Unbinder {
    private WithDrawRecordingActivity target;

    @UiThread
    public WithDrawRecordingActivity_ViewBinding(WithDrawRecordingActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawRecordingActivity_ViewBinding(WithDrawRecordingActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        // The lookup throws if refresh_layout is missing or is not a SixRefreshLayout, which
        // initDatas depends on.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawRecordingActivity target = this.target;
        // Repeating unbind() throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.refreshLayout = null;
    }
}
