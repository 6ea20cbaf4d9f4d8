/*
 * Connects the four TextViews of ThisMonthProfileFragment to views found by id in the inflated
 * layout, and clears them on unbind. Each lookup is required, so a layout missing any id fails in
 * the constructor, naming the field.
 */
package com.pelredor.six.push.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class ThisMonthProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until the first unbind; once it is null, unbind refuses to run again.
   */
  private ThisMonthProfileFragment target;

  @UiThread
  public ThisMonthProfileFragment_ViewBinding(ThisMonthProfileFragment target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyIncome = Utils.findRequiredViewAsType(source, R.id.money_income, "field 'moneyIncome'", TextView.class);
    target.newFriends = Utils.findRequiredViewAsType(source, R.id.new_friends, "field 'newFriends'", TextView.class);
    target.newGroup = Utils.findRequiredViewAsType(source, R.id.new_group, "field 'newGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThisMonthProfileFragment target = this.target;
    // Checked and cleared before the fields are nulled, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.moneyIncome = null;
    target.newFriends = null;
    target.newGroup = null;
  }
}
