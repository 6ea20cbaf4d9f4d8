/*
 * Connects the four TextViews of CumulativeProfileFragment to views found by id in the inflated
 * layout, and clears them again on unbind. Every lookup is required, so a layout missing any of
 * the ids fails in the constructor with the field name in the message.
 */
package com.pelredor.six.push.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class CumulativeProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind relies on this to refuse a
   * second call.
   */
  private CumulativeProfileFragment target;

  @UiThread
  public CumulativeProfileFragment_ViewBinding(CumulativeProfileFragment target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyIncome = Utils.findRequiredViewAsType(source, R.id.money_income, "field 'moneyIncome'", TextView.class);
    target.newFriends = Utils.findRequiredViewAsType(source, R.id.new_friends, "field 'newFriends'", TextView.class);
    target.newGroup = Utils.findRequiredViewAsType(source, R.id.new_group, "field 'newGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeProfileFragment target = this.target;
    // Checking and clearing target first means a repeated unbind throws before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.moneyIncome = null;
    target.newFriends = null;
    target.newGroup = null;
  }
}
