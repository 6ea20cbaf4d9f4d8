/*
 * Attaches the views of the VitalityInstructionsActivity layout to that activity's fields and
 * routes a click on bottom_city to its onClick method. The constructor looks up each required view
 * under a root view, casting it when the field has a narrower type, and keeps the one clickable
 * view so unbind() can later detach its listener. unbind() nulls every field and may be called
 * only once.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class VitalityInstructionsActivity_ViewBinding implements Unbinder {
    private VitalityInstructionsActivity target;

    /**
     * The single clickable view, kept for unbind() because the activity's own field is nulled
     * before the listener is cleared.
     */
    private View view2131296358;

    @UiThread
    public VitalityInstructionsActivity_ViewBinding(VitalityInstructionsActivity target) {
        // Uses the window's decor view as the search root, so the content view has to be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VitalityInstructionsActivity_ViewBinding(final VitalityInstructionsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.vitalityUpdate = Utils.findRequiredViewAsType(source, R.id.vitality_update, "field 'vitalityUpdate'", TextView.class);
        target.vitalityContext = Utils.findRequiredViewAsType(source, R.id.vitality_context, "field 'vitalityContext'", TextView.class);
        target.imageTili = Utils.findRequiredViewAsType(source, R.id.image_tili, "field 'imageTili'", ImageView.class);
        target.vitalityLabel = Utils.findRequiredViewAsType(source, R.id.vitality_label, "field 'vitalityLabel'", TextView.class);
        target.broadcastTitle = Utils.findRequiredViewAsType(source, R.id.broadcast_title, "field 'broadcastTitle'", TextView.class);
        target.broadcastRelativeLayout = Utils.findRequiredViewAsType(source, R.id.broadcast_relativeLayout, "field 'broadcastRelativeLayout'", RelativeLayout.class);
        // view1 and view2 are plain View fields, so these lookups skip the type cast and only
        // check that the id exists.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.secondstTitle = Utils.findRequiredViewAsType(source, R.id.secondst_title, "field 'secondstTitle'", TextView.class);
        target.secondsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.seconds_relativeLayout, "field 'secondsRelativeLayout'", RelativeLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        // The error text names both the field and the onClick method, since a missing bottom_city
        // breaks both.
        view = Utils.findRequiredView(source, R.id.bottom_city, "field 'bottomCity' and method 'onClick'");
        target.bottomCity = Utils.castView(view, R.id.bottom_city, "field 'bottomCity'", TextView.class);
        view2131296358 = view;
        // Debouncing keeps a fast double tap from starting TuiJinBigFamilyActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no parameters, so the tapped view is discarded here.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VitalityInstructionsActivity target = this.target;
        // A second unbind() call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.vitalityUpdate = null;
        target.vitalityContext = null;
        target.imageTili = null;
        target.vitalityLabel = null;
        target.broadcastTitle = null;
        target.broadcastRelativeLayout = null;
        target.view1 = null;
        target.secondstTitle = null;
        target.secondsRelativeLayout = null;
        target.view2 = null;
        target.bottomCity = null;

        // Detaching the listener releases the reference to the activity that the anonymous
        // listener captured.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
