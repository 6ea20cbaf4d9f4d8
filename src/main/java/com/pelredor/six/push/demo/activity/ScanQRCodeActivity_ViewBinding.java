/*
 * Butter Knife binding that fills four view fields of ScanQRCodeActivity when constructed and sets
 * them to null in unbind; a second unbind throws.
 */
package com.pelredor.six.push.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds the camera preview, the scan line and the crop frame of ScanQRCodeActivity.
 */
public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view found has
    // another type.
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.scanRayImage = Utils.findRequiredViewAsType(source, R.id.scan_ray_image, "field 'scanRayImage'", ImageView.class);
    target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind is caught by the check above.
    this.target = null;

    target.capturePreview = null;
    target.scanRayImage = null;
    target.captureCropLayout = null;
    target.container = null;
  }
}
