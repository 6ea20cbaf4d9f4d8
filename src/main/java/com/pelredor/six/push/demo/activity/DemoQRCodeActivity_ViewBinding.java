/*
 * Binds DemoQRCodeActivity to its layout. imageView is looked up and cast into the activity, and
 * the create and scan buttons get debounced listeners that call onViewClicked. unbind clears the
 * field and both listeners, and throws if the bindings were already cleared.
 */
package com.pelredor.six.push.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class DemoQRCodeActivity_ViewBinding implements Unbinder {
  private DemoQRCodeActivity target;

  private View createQrCodeView;

  private View scanQrCodeView;

  @UiThread
  public DemoQRCodeActivity_ViewBinding(DemoQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoQRCodeActivity_ViewBinding(final DemoQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if imageView is absent from the layout or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The buttons have no activity field, so they are held in createQrCodeView and scanQrCodeView
    // only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.create_qrCode, "method 'onViewClicked'");
    createQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qrCode, "method 'onViewClicked'");
    scanQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    createQrCodeView.setOnClickListener(null);
    createQrCodeView = null;
    scanQrCodeView.setOnClickListener(null);
    scanQrCodeView = null;
  }
}
