/*
 * Wires RevenueManagementActivity's views to its fields, routes clicks on the month label to
 * onViewClicked, and undoes both on unbind. The label is looked up once and used three ways: cast
 * into the chooseMonth field, kept in chooseMonthView, and given the click listener. unbind may
 * run only once; afterwards the activity's fields are null and the label no longer calls back.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds RevenueManagementActivity's toolbar, month chooser, tabs and pager. The month chooser's
 * click goes to onViewClicked.
 */
public class RevenueManagementActivity_ViewBinding implements Unbinder {
  private RevenueManagementActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was attached to.
   */
  private View chooseMonthView;

  @UiThread
  public RevenueManagementActivity_ViewBinding(RevenueManagementActivity target) {
    // Searches the whole window, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueManagementActivity_ViewBinding(final RevenueManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The description names both the field and the handler, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.choose_month, "field 'chooseMonth' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view with this id is not a TextView.
    target.chooseMonth = Utils.castView(view, R.id.choose_month, "field 'chooseMonth'", TextView.class);
    chooseMonthView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself on the
    // main thread, which damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity through the captured target, which is why
        // unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    target.revenueTabLayout = Utils.findRequiredViewAsType(source, R.id.revenue_tab_layout, "field 'revenueTabLayout'", TabLayout.class);
    target.revenueViewPager = Utils.findRequiredViewAsType(source, R.id.revenue_view_pager, "field 'revenueViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueManagementActivity target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.chooseMonth = null;
    target.revenueTabLayout = null;
    target.revenueViewPager = null;

    // Removing the listener drops the view's path back to the activity, and then the view
    // reference itself is cleared.
    chooseMonthView.setOnClickListener(null);
    chooseMonthView = null;
  }
}
