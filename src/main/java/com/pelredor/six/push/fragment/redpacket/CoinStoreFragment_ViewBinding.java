/*
 * Assigns CoinStoreFragment's SmartRefreshLayout and RecyclerView by id from the inflated view. It
 * throws IllegalStateException if either is missing or has the wrong type. unbind nulls both
 * fields, and because it clears target, a second call throws.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CoinStoreFragment's refresh layout and grid from the inflated view.
 */
public class CoinStoreFragment_ViewBinding implements Unbinder {
  private CoinStoreFragment target;

  @UiThread
  public CoinStoreFragment_ViewBinding(CoinStoreFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object no longer refers to the fragment and any
    // later unbind is rejected.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
