/*
 * Binds DemoNetworkActivity to its layout. The two result text views are looked up and assigned to
 * the activity. The GET and POST buttons have no field on the activity, but each gets a debounced
 * click listener that forwards to onViewClicked. The buttons are kept here only so unbind can
 * remove those listeners, and unbind clears everything once and throws on a second call.
 */
package com.pelredor.six.push.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class DemoNetworkActivity_ViewBinding implements Unbinder {
  private DemoNetworkActivity target;

  private View getButtonView;

  private View postButtonView;

  @UiThread
  public DemoNetworkActivity_ViewBinding(DemoNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoNetworkActivity_ViewBinding(final DemoNetworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the TextView cast in one step, and fails if the
    // id is missing or the type differs.
    target.getTextView = Utils.findRequiredViewAsType(source, R.id.get_text_view, "field 'getTextView'", TextView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.post_text_view, "field 'postTextView'", TextView.class);
    // The description names only the method because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.get_button, "method 'onViewClicked'");
    getButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_button, "method 'onViewClicked'");
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoNetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getTextView = null;
    target.postTextView = null;

    getButtonView.setOnClickListener(null);
    getButtonView = null;
    postButtonView.setOnClickListener(null);
    postButtonView = null;
  }
}
