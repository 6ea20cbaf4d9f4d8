/*
 * Connects DemoLoadImageActivity to its layout. The constructor finds seven image views in a
 * source view and checks each against its expected widget class: ImageView, CircleImageView or
 * RoundedImageView. It stores each view in the activity's field and gives it a ButterKnife
 * DebouncingOnClickListener that forwards to the activity's onViewClicked. The views are also kept
 * in this object's own fields, so unbind can detach the listeners after the activity's fields are
 * cleared. unbind can succeed only once, and a second call throws.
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
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DemoLoadImageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value here is how a second unbind call
   * is detected.
   */
  private DemoLoadImageActivity target;

  /**
   * Each imageViewNView field keeps the found view so unbind can remove its click listener even
   * after the activity's matching field has been set to null.
   */
  private View imageView0View;

  private View imageView1View;

  private View imageView2View;

  private View imageView3View;

  private View imageView4View;

  private View imageView5View;

  private View imageView6View;

  @UiThread
  public DemoLoadImageActivity_ViewBinding(DemoLoadImageActivity target) {
    // Uses the decor view as the source, so the whole window is searched and the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoLoadImageActivity_ViewBinding(final DemoLoadImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageView0, "field 'imageView0' and method 'onViewClicked'");
    // castView fails if the view is not an ImageView, so a layout change to another widget type
    // shows up here at bind time rather than at first use.
    target.imageView0 = Utils.castView(view, R.id.imageView0, "field 'imageView0'", ImageView.class);
    imageView0View = view;
    // Debouncing drops a repeat click that comes before the previous one has been handled. Every
    // view here routes to the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", CircleImageView.class);
    imageView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", CircleImageView.class);
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is bound to the id image_view3, while the others use ids that match their field
    // names.
    view = Utils.findRequiredView(source, R.id.image_view3, "field 'imageView3' and method 'onViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.image_view3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onViewClicked'");
    // Ids 4 to 6 must be RoundedImageView in the layout, and ids 1 and 2 must be CircleImageView.
    target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", RoundedImageView.class);
    imageView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'onViewClicked'");
    target.imageView5 = Utils.castView(view, R.id.imageView5, "field 'imageView5'", RoundedImageView.class);
    imageView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", RoundedImageView.class);
    imageView6View = view;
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
    DemoLoadImageActivity target = this.target;
    // The field is copied to a local and then nulled, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView0 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;

    // Listener removal uses the saved views, because the activity fields were just nulled.
    imageView0View.setOnClickListener(null);
    imageView0View = null;
    imageView1View.setOnClickListener(null);
    imageView1View = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    imageView4View.setOnClickListener(null);
    imageView4View = null;
    imageView5View.setOnClickListener(null);
    imageView5View = null;
    imageView6View.setOnClickListener(null);
    imageView6View = null;
  }
}
