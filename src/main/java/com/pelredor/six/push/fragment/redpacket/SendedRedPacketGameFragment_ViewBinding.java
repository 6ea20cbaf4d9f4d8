package com.pelredor.six.push.fragment.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * Binds the fragment's refreshLayout to R.id.refresh_layout inside the given view; unbind()
 * releases it.
 */
public class SendedRedPacketGameFragment_ViewBinding implements Unbinder {
  private SendedRedPacketGameFragment target;

  @UiThread
  public SendedRedPacketGameFragment_ViewBinding(SendedRedPacketGameFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendedRedPacketGameFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
