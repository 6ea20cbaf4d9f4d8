/*
 * On construction, looks up the fragment's image view by id and throws if the layout lacks it or
 * it is not an ImageView. unbind nulls that field again and works only once, because a second call
 * finds target null and throws.
 */
package com.pelredor.six.push.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds PictureSlideFragment's image from the inflated view.
 */
public class PictureSlideFragment_ViewBinding implements Unbinder {
  private PictureSlideFragment target;

  @UiThread
  public PictureSlideFragment_ViewBinding(PictureSlideFragment target, View source) {
    this.target = target;

    target.slideImage = Utils.findRequiredViewAsType(source, R.id.slide_image, "field 'slideImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSlideFragment target = this.target;
    // The first unbind clears target, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideImage = null;
  }
}
