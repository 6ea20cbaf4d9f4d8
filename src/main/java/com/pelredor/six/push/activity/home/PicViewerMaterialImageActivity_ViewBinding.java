/*
 * Binds viewpager, toolbarBack and title of PicViewerMaterialImageActivity from the window or a
 * given root view, and sends taps on toolbarBack to the activity's no-argument onViewClicked.
 * unbind clears the fields and the listener, and a second call throws.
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

public class PicViewerMaterialImageActivity_ViewBinding implements Unbinder {
  private PicViewerMaterialImageActivity target;

  /**
   * Kept apart from target.toolbarBack so the listener can still be removed after unbind sets that
   * field to null.
   */
  private View toolbarBackViewRef;

  @UiThread
  public PicViewerMaterialImageActivity_ViewBinding(PicViewerMaterialImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicViewerMaterialImageActivity_ViewBinding(final PicViewerMaterialImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackViewRef = view;
    // The clicked view is dropped here, because the activity's handler takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicViewerMaterialImageActivity target = this.target;
    // This throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.toolbarBack = null;
    target.title = null;

    // Clearing the listener releases the anonymous class, which holds the activity.
    toolbarBackViewRef.setOnClickListener(null);
    toolbarBackViewRef = null;
  }
}
