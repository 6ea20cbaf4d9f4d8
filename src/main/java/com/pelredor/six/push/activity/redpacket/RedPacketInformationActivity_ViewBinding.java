/*
 * Looks up the refresh layout under a root view and stores it on RedPacketInformationActivity.
 * unbind nulls that field and the activity reference, and a second unbind throws.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class RedPacketInformationActivity_ViewBinding implements Unbinder {
  private RedPacketInformationActivity target;

  @UiThread
  public RedPacketInformationActivity_ViewBinding(RedPacketInformationActivity target) {
    // Without a root, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketInformationActivity_ViewBinding(RedPacketInformationActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a SixRefreshLayout.
    target.sixRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sixRefreshLayout, "field 'sixRefreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sixRefreshLayout = null;
  }
}
