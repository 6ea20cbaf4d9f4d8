/*
 * Connects InviteFriendsActivity's view fields to views looked up by id, and sends clicks on the
 * three clickable images to the activity's onClick. The constructor fills every field and installs
 * the listeners. unbind nulls those same fields and detaches the listeners, and it can succeed
 * only once per binding.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private InviteFriendsActivity target;
    /**
     * The three View fields keep the clickable views so unbind can remove their listeners after
     * the activity's fields are nulled.
     */
    private View shareIamgeView;
    private View shareUrlView;
    private View toolbarBackView;


    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type; the quoted text only feeds that message.
        target.titleR = Utils.findRequiredViewAsType(source, R.id.titleR,
                "field 'titleR'", RelativeLayout.class);

        View view;
        // Looked up as a plain View first because it is used twice: cast into the field and given
        // a click listener.
        view = Utils.findRequiredView(source, R.id.share_iamge,
                "field 'shareIamge' and method 'onClick'");
        target.shareIamge = Utils.castView(view, R.id.share_iamge,
                "field 'shareIamge'", ImageView.class);
        shareIamgeView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // reset, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // All three listeners call the same onClick, which must tell the views apart by
                // their ids.
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_url,
                "field 'shareUrl' and method 'onClick'");
        target.shareUrl = Utils.castView(view, R.id.share_url,
                "field 'shareUrl'", ImageView.class);
        shareUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout,
                "field 'shareLayout'", LinearLayout.class);
        target.viewpagerLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout,
                "field 'viewpagerLayout'", LinearLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name,
                "field 'textName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.toolbar_back,
                "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back,
                "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title,
                "field 'title'", TextView.class);
        target.inviteJilu = Utils.findRequiredViewAsType(source, R.id.invite_jilu,
                "field 'inviteJilu'", TextView.class);
        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewpager,
                "field 'imageViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and the field nulled first, so a second call reaches the exception
        // instead of clearing twice.
        InviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleR = null;
        target.shareIamge = null;
        target.shareUrl = null;
        target.shareLayout = null;
        target.viewpagerLayout = null;
        target.textName = null;
        target.toolbarBack = null;
        target.title = null;
        target.inviteJilu = null;
        target.imageViewPager = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping a reference to it.
        shareIamgeView.setOnClickListener(null);
        shareIamgeView = null;
        shareUrlView.setOnClickListener(null);
        shareUrlView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
