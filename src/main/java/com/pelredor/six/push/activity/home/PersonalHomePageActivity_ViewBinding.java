/*
 * Connects PersonalHomePageActivity to its layout by looking up sixRefreshLayout and storing it on
 * the activity. unbind clears that field and may run only once per binding object.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.SixRefreshLayout;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a SixRefreshLayout, so a layout
    // without it fails at bind time.
    target.sixRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sixRefreshLayout, "field 'sixRefreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sixRefreshLayout = null;
  }
}
