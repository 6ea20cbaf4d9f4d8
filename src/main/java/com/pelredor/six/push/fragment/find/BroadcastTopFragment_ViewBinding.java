/*
 * Connects BroadcastTopFragment's refreshLayout field to the view with id refresh_layout, and
 * clears it again on unbind.
 */
package com.pelredor.six.push.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class BroadcastTopFragment_ViewBinding implements Unbinder {
  private BroadcastTopFragment target;

  @UiThread
  public BroadcastTopFragment_ViewBinding(BroadcastTopFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view of that id or it is not a
    // SixRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastTopFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
