/*
 * Binds the settings screen's back image, save button and three switches by view id, and sends
 * clicks on the first two to onViewClicked. unbind clears the fields and removes both click
 * listeners.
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
import com.pelredor.six.push.view.DrawableSwitch;

public class PushNotificationsSettingsActivity_ViewBinding implements Unbinder {
  private PushNotificationsSettingsActivity target;

  /**
   * Kept only so that unbind can remove the click listener that was set on this view.
   */
  private View toolbarBackView;

  private View saveButtonView;

  @UiThread
  public PushNotificationsSettingsActivity_ViewBinding(PushNotificationsSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushNotificationsSettingsActivity_ViewBinding(final PushNotificationsSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Butter Knife's DebouncingOnClickListener swallows a click that arrives right after another,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switches need no listener here, because initDatas sets their state listeners itself.
    target.drawableSwitch1 = Utils.findRequiredViewAsType(source, R.id.drawableSwitch1, "field 'drawableSwitch1'", DrawableSwitch.class);
    target.drawableSwitch2 = Utils.findRequiredViewAsType(source, R.id.drawableSwitch2, "field 'drawableSwitch2'", DrawableSwitch.class);
    target.drawableSwitch3 = Utils.findRequiredViewAsType(source, R.id.drawableSwitch3, "field 'drawableSwitch3'", DrawableSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotificationsSettingsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.saveButton = null;
    target.drawableSwitch1 = null;
    target.drawableSwitch2 = null;
    target.drawableSwitch3 = null;

    // Removing the listeners drops their hold on the activity, because each anonymous listener
    // captures target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
