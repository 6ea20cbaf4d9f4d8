/*
 * Butter Knife binding that, when constructed, looks up eight views of
 * SecondSpellPlayRedPacActivity by id and stores them in its fields, and in unbind sets those
 * fields back to null. Each lookup goes through findRequiredViewAsType, which fails with an error
 * naming the field when the id is missing or its view has another type. The activity must keep
 * these fields non-private so this class in the same package can assign them.
 */
package com.pelredor.six.push.activity.spellimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

/**
 * Binds SecondSpellPlayRedPacActivity's view fields. The screen has no bound click methods.
 */
public class SecondSpellPlayRedPacActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which marks the binding as cleared.
   */
  private SecondSpellPlayRedPacActivity target;

  @UiThread
  public SecondSpellPlayRedPacActivity_ViewBinding(SecondSpellPlayRedPacActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondSpellPlayRedPacActivity_ViewBinding(SecondSpellPlayRedPacActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSpellPlayRedPacActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mTitle = null;
    target.layout1 = null;
    target.recyclerView = null;
    target.textView = null;
    target.layout2 = null;
    target.textTime = null;
  }
}
