/*
 * Binds the views of PicViewerActivity into its fields and sends taps on the back and delete views
 * to its onViewClicked(View). The constructors look up each required view by id under a root view,
 * cast it and store it on the activity. Each clickable view also gets a listener. unbind reverses
 * all of this and may run only once for each binding.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class PicViewerActivity_ViewBinding implements Unbinder {
  private PicViewerActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind must remove their
   * listeners after it has already set the activity's fields to null.
   */
  private View toolbarBackViewRef;
  private View deleteViewRef;

  @UiThread
  public PicViewerActivity_ViewBinding(PicViewerActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicViewerActivity_ViewBinding(final PicViewerActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewpager, "field 'imageViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackViewRef = view;
    // Both listeners pass the tapped view to the same onViewClicked, so the activity must tell
    // back and delete apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicViewerActivity target = this.target;
    // The target is set to null first, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
    target.title = null;
    target.toolbarBack = null;
    target.delete = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    toolbarBackViewRef.setOnClickListener(null);
    toolbarBackViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
  }
}
