/*
 * Binds the fragment's refreshLayout field to the view with id refresh_layout when constructed,
 * and nulls it again in unbind. The target reference doubles as the bound flag: unbind clears it
 * first, so a second unbind throws instead of running twice.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class SendedRedPacketBroadcastFragment_ViewBinding implements Unbinder {
  private SendedRedPacketBroadcastFragment target;

  @UiThread
  public SendedRedPacketBroadcastFragment_ViewBinding(SendedRedPacketBroadcastFragment target,
      View source) {
    this.target = target;

    // A missing refresh_layout id or a view of another type fails here, with the field name in the
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendedRedPacketBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
