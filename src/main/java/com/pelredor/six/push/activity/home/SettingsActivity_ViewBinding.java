/*
 * Connects SettingsActivity's annotated fields and its click handler to the views of an inflated
 * layout, then undoes that connection. The constructor looks up each required id under a root view
 * and casts it to the field's type. For the eight clickable ids, it also installs a debounced
 * listener that forwards to onViewClicked and keeps the same View objects in private fields.
 * unbind later nulls the activity's fields and removes those listeners, and it may be called only
 * once per instance.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SettingsActivity target;

  /**
   * These eight fields keep the clickable views, in the order they are bound, so unbind can detach
   * each listener.
   */
  private View view2131296887;

  private View view2131296400;

  private View view2131296923;

  private View view2131296868;

  private View view2131297105;

  private View view2131296290;

  private View view2131296752;

  private View view2131296693;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the activity's decor view, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is of another type, and the quoted
    // description names the field in that error; a layout that drops or retypes one of these views
    // fails here, when binding runs.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // For clickable ids the view is first fetched untyped, then cast for the field, stored for
    // unbind, and given a listener; the same four steps repeat for each of the eight ids below.
    view = Utils.findRequiredView(source, R.id.personal_information_layout, "field 'personalInformationLayout' and method 'onViewClicked'");
    target.personalInformationLayout = Utils.castView(view, R.id.personal_information_layout, "field 'personalInformationLayout'", RelativeLayout.class);
    view2131296887 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick, and doClick passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onViewClicked'");
    target.changePasswordLayout = Utils.castView(view, R.id.change_password_layout, "field 'changePasswordLayout'", RelativeLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_notifications_layout, "field 'pushNotificationsLayout' and method 'onViewClicked'");
    target.pushNotificationsLayout = Utils.castView(view, R.id.push_notifications_layout, "field 'pushNotificationsLayout'", RelativeLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_feedback_layout, "field 'opinionFeedbackLayout' and method 'onViewClicked'");
    target.opinionFeedbackLayout = Utils.castView(view, R.id.opinion_feedback_layout, "field 'opinionFeedbackLayout'", RelativeLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_protocol_layout, "field 'termsProtocolLayout' and method 'onViewClicked'");
    target.termsProtocolLayout = Utils.castView(view, R.id.terms_protocol_layout, "field 'termsProtocolLayout'", RelativeLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onViewClicked'");
    target.aboutUsLayout = Utils.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'", RelativeLayout.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_button, "field 'loginOutButton' and method 'onViewClicked'");
    target.loginOutButton = Utils.castView(view, R.id.login_out_button, "field 'loginOutButton'", TextView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text is bound without a listener because it is not among onViewClicked's ids.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jcgx_layout, "field 'jcgxLayout' and method 'onViewClicked'");
    target.jcgxLayout = Utils.castView(view, R.id.jcgx_layout, "field 'jcgxLayout'", RelativeLayout.class);
    view2131296693 = view;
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
    SettingsActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call throw instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the activity drop its references to the view tree once unbound.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.personalInformationLayout = null;
    target.changePasswordLayout = null;
    target.pushNotificationsLayout = null;
    target.opinionFeedbackLayout = null;
    target.termsProtocolLayout = null;
    target.aboutUsLayout = null;
    target.loginOutButton = null;
    target.text = null;
    target.jcgxLayout = null;

    // Removing each listener breaks the link from the views back to target, which the anonymous
    // listeners capture.
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
