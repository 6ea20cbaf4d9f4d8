/*
 * Binds the toolbar title, toolbar, app bar, tab bar and pager of SecondSpellRedPacketActivity by
 * id under a root view, and unbind clears them. The ids and types here must match the activity's
 * @BindView fields. unbind nulls the five fields and the stored activity, so each binding can be
 * cleared once.
 */
package com.pelredor.six.push.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class SecondSpellRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private SecondSpellRedPacketActivity target;

  @UiThread
  public SecondSpellRedPacketActivity_ViewBinding(SecondSpellRedPacketActivity target) {
    // Without a root, the lookup starts at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondSpellRedPacketActivity_ViewBinding(SecondSpellRedPacketActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.secondSpellTablayout = Utils.findRequiredViewAsType(source, R.id.second_spell_tablayout, "field 'secondSpellTablayout'", TabLayout.class);
    target.secondSpellCollection = Utils.findRequiredViewAsType(source, R.id.second_spell_Collection, "field 'secondSpellCollection'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSpellRedPacketActivity target = this.target;
    // A second call finds the reference null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.secondSpellTablayout = null;
    target.secondSpellCollection = null;
  }
}
