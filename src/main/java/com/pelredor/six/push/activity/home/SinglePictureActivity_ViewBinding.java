/*
 * Binds SinglePictureActivity's image, title and back icon from a root view and routes back-icon
 * clicks to onViewClicked. The constructor must run before the activity touches those fields.
 * unbind nulls them, removes the back-icon listener, and throws if called a second time.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class SinglePictureActivity_ViewBinding implements Unbinder {
  private SinglePictureActivity target;

  /**
   * The back icon view, kept so unbind can remove its listener.
   */
  private View view2131297182;

  @UiThread
  public SinglePictureActivity_ViewBinding(SinglePictureActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePictureActivity_ViewBinding(final SinglePictureActivity target, View source) {
    this.target = target;

    View view;
    target.singleImage = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'singleImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleImage = null;
    target.title = null;
    target.toolbarBack = null;

    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
