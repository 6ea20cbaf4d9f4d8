/*
 * Binds a SameCityRecommendFragment's views from its inflated layout, wires two click handlers,
 * and undoes all of it on unbind. The constructor looks up five required views by id and stores
 * them in the fragment's fields. It keeps the two clickable views so unbind can detach their
 * listeners. Both listeners call the same target.onViewClicked, which must tell the buttons apart
 * by the view it receives. unbind works once; a second call throws because target is already null.
 */
package com.pelredor.six.push.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class SameCityRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is what marks the bindings
   * as cleared.
   */
  private SameCityRecommendFragment target;

  /**
   * This field and the next hold the release and location views so that unbind can remove their
   * click listeners after the fragment's fields are nulled.
   */
  private View view2131296965;

  private View view2131296749;

  @UiThread
  public SameCityRecommendFragment_ViewBinding(final SameCityRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.dingweiImage = Utils.findRequiredViewAsType(source, R.id.dingwei_image, "field 'dingweiImage'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // listener; a missing id fails here with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", TextView.class);
    view2131296965 = view;
    // Butter Knife's debouncing listener filters repeated clicks before calling doClick, so rapid
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_button, "field 'locationButton' and method 'onViewClicked'");
    target.locationButton = Utils.castView(view, R.id.location_button, "field 'locationButton'", RelativeLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SameCityRecommendFragment target = this.target;
    // The target reference is cleared before anything else, so a repeated unbind fails here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingweiImage = null;
    target.refreshLayout = null;
    target.releaseButton = null;
    target.textAddress = null;
    target.locationButton = null;

    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
  }
}
