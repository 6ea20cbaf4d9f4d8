/*
 * Connects an inflated layout to FirstFragment. The constructor finds seven views by id and stores
 * them in the fragment's fields. Four of them get click listeners, and all four forward to the
 * same onViewClicked method, which has to tell them apart by the view it receives. unbind undoes
 * this exactly once: it nulls the fragment's fields and detaches the listeners, and a second call
 * throws.
 */
package com.pelredor.six.push.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelredor.six.push.R;

/**
 * Binds FirstFragment's map and overlay views and routes the four clickable ones to
 * onViewClicked. The View fields keep those four so unbind can detach their listeners.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private FirstFragment target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners
   * after the fragment's own fields have been nulled.
   */
  private View locationButtonView;
  private View vitalityLayoutView;
  private View redPacketView;
  private View userInforView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so the layout must contain every bound id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    // The view is found as a plain View first so that one reference serves the field, the click
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.location_button, "field 'locationButton' and method 'onViewClicked'");
    target.locationButton = Utils.castView(view, R.id.location_button, "field 'locationButton'", ImageView.class);
    locationButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vitality gets no listener; only the surrounding vitalityLayout receives clicks.
    target.vitality = Utils.findRequiredViewAsType(source, R.id.vitality, "field 'vitality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vitality_layout, "field 'vitalityLayout' and method 'onViewClicked'");
    target.vitalityLayout = Utils.castView(view, R.id.vitality_layout, "field 'vitalityLayout'", RelativeLayout.class);
    vitalityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_packet, "field 'redPacket' and method 'onViewClicked'");
    target.redPacket = Utils.castView(view, R.id.red_packet, "field 'redPacket'", ImageView.class);
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_infor, "field 'userInfor' and method 'onViewClicked'");
    target.userInfor = Utils.castView(view, R.id.user_infor, "field 'userInfor'", ImageView.class);
    userInforView = view;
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
    FirstFragment target = this.target;
    // The first call nulls target, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapLayout = null;
    target.locationButton = null;
    target.vitality = null;
    target.vitalityLayout = null;
    target.redPacket = null;
    target.userInfor = null;

    // The listeners are removed as well as the references, because each anonymous listener holds
    // the fragment through the captured target.
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    vitalityLayoutView.setOnClickListener(null);
    vitalityLayoutView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
    userInforView.setOnClickListener(null);
    userInforView = null;
  }
}
