/*
 * Connects the SixRefreshLayout of RedPacketIncomeFragment to the view with id refresh_layout and
 * clears it again on unbind. A layout without that id fails in the constructor with the field name
 * in the message.
 */
package com.pelredor.six.push.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class RedPacketIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind; the null check in unbind uses it to reject a second
   * call.
   */
  private RedPacketIncomeFragment target;

  @UiThread
  public RedPacketIncomeFragment_ViewBinding(RedPacketIncomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws rather than nulling the field again.
    this.target = null;

    target.refreshLayout = null;
  }
}
