/*
 * Binds the fragment's refreshLayout to the view with id refresh_layout when constructed, and
 * clears it in unbind.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class ReceivedRedPacketGameFragment_ViewBinding implements Unbinder {
  private ReceivedRedPacketGameFragment target;

  @UiThread
  public ReceivedRedPacketGameFragment_ViewBinding(ReceivedRedPacketGameFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a SixRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedRedPacketGameFragment target = this.target;
    // Calling unbind a second time fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
