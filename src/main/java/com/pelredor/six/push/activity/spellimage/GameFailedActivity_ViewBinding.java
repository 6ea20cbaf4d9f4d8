/*
 * Binds GameFailedActivity's toolbar, title, image and return link, and wires clicks on the image
 * and the link to onViewClicked. The two clickable views are kept in fields so unbind can remove
 * their listeners, not only null the activity's fields. Both listeners are debouncing, so a fast
 * repeated tap reaches onViewClicked only once. The clicked view is passed through, so
 * onViewClicked tells the two apart by id. unbind throws if it is called a second time.
 */
package com.pelredor.six.push.activity.spellimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class GameFailedActivity_ViewBinding implements Unbinder {
    private GameFailedActivity target;

    /**
     * Keeps the image view so unbind can detach its click listener.
     */
    private View view2131296634;
    /**
     * Keeps the return-link view for the same reason.
     */
    private View view2131296975;

    @UiThread
    public GameFailedActivity_ViewBinding(GameFailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameFailedActivity_ViewBinding(final GameFailedActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        // findRequiredView then castView lets one lookup serve both the field and the click
        // binding.
        view = Utils.findRequiredView(source, R.id.image_failed, "field 'imageFailed' and method 'onViewClicked'");
        target.imageFailed = Utils.castView(view, R.id.image_failed, "field 'imageFailed'", ImageView.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards the clicked view, so onViewClicked sees the image_failed id.
                target.onViewClicked(clicked);
            }
        });
        // The same local is reused for the second view after the first has been stored.
        view = Utils.findRequiredView(source, R.id.return_home_page, "field 'returnHomePage' and method 'onViewClicked'");
        target.returnHomePage = Utils.castView(view, R.id.return_home_page, "field 'returnHomePage'", TextView.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards the return-link view, whose id makes onViewClicked finish the screen.
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameFailedActivity target = this.target;
        // Rejects a second unbind before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.imageFailed = null;
        target.returnHomePage = null;

        // Listeners are removed before the references are dropped, since the views may outlive
        // this binding.
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
    }
}
