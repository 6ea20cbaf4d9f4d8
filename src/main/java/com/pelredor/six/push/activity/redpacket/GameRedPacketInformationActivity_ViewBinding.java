/*
 * Binds the activity's sixRefreshLayout field to the view with that id, searching the window's
 * decor view unless another root view is given, and clears the field again on unbind.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class GameRedPacketInformationActivity_ViewBinding implements Unbinder {
  private GameRedPacketInformationActivity target;

  @UiThread
  public GameRedPacketInformationActivity_ViewBinding(GameRedPacketInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRedPacketInformationActivity_ViewBinding(GameRedPacketInformationActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a SixRefreshLayout, so a mismatched layout fails at
    // bind time.
    target.sixRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sixRefreshLayout, "field 'sixRefreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRedPacketInformationActivity target = this.target;
    // Because target is set to null before the field is cleared, any second call to unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sixRefreshLayout = null;
  }
}
