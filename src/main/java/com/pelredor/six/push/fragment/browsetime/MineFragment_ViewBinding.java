/*
 * Sets MineFragment's recyclerView from R.id.recycler_view in the inflated view and throws when
 * that view is absent or of another type. unbind clears the field and may run only once.
 */
package com.pelredor.six.push.fragment.browsetime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds MineFragment's list from the inflated view.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so a repeated unbind throws above.
    this.target = null;

    target.recyclerView = null;
  }
}
