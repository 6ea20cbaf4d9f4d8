/*
 * Binds SettingTakeMoenyOutActivity's six view fields by id and wires the save button through a
 * debouncing listener. The button view is also stored in saveButtonView, so unbind can detach
 * exactly that listener. unbind then nulls the fields and may be called only once.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds SettingTakeMoenyOutActivity's toolbar, the two inputs and the save button, whose click goes
 * to onViewClicked.
 */
public class SettingTakeMoenyOutActivity_ViewBinding implements Unbinder {
  private SettingTakeMoenyOutActivity target;

  /**
   * The save button, kept for unbind. The field on the activity is nulled separately.
   */
  private View saveButtonView;

  @UiThread
  public SettingTakeMoenyOutActivity_ViewBinding(SettingTakeMoenyOutActivity target) {
    // Uses the window decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTakeMoenyOutActivity_ViewBinding(final SettingTakeMoenyOutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Both inputs are required. A layout without either id, or with a non-EditText there, fails
    // here with an exception naming the field.
    target.writeAccount = Utils.findRequiredViewAsType(source, R.id.write_account, "field 'writeAccount'", EditText.class);
    target.writeName = Utils.findRequiredViewAsType(source, R.id.write_name, "field 'writeName'", EditText.class);
    // One lookup serves both the saveButton field and the click wiring, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", TextView.class);
    saveButtonView = view;
    // Taps in quick succession are filtered by the debouncing listener, which lowers the chance of
    // a double tap running the save twice.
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
    SettingTakeMoenyOutActivity target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeAccount = null;
    target.writeName = null;
    target.saveButton = null;

    // Detaching the listener removes the view's path to the activity captured by the anonymous
    // listener.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
