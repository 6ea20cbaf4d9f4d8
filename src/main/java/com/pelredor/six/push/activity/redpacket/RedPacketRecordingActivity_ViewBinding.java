/*
 * Binds the toolbar title, toolbar, app bar, tab bar and pager of RedPacketRecordingActivity by id
 * under a root view, and unbind clears them. The activity's @BindView fields must match these ids
 * and types. unbind nulls the five fields and the stored activity, so the binding cannot be
 * reused.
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

public class RedPacketRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks a binding that has already been cleared.
   */
  private RedPacketRecordingActivity target;

  @UiThread
  public RedPacketRecordingActivity_ViewBinding(RedPacketRecordingActivity target) {
    // Without a root, the lookup starts at the decor view, which holds the content view the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRecordingActivity_ViewBinding(RedPacketRecordingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.redPacketRecordingTablayout = Utils.findRequiredViewAsType(source, R.id.red_packet_recording_tablayout, "field 'redPacketRecordingTablayout'", TabLayout.class);
    target.redPacketRecordingCollection = Utils.findRequiredViewAsType(source, R.id.red_packet_recording_Collection, "field 'redPacketRecordingCollection'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordingActivity target = this.target;
    // A second call finds the reference null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.redPacketRecordingTablayout = null;
    target.redPacketRecordingCollection = null;
  }
}
