/*
 * Binds nine views of a WriteInviteCodeActivity to its fields by resource id and clears them
 * again, acting as its ButterKnife Unbinder. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root view it is given. Every lookup
 * is required, so a layout that lacks one of the ids, or has a view of the wrong type there, fails
 * while binding instead of leaving a null field. unbind may run only once, and it nulls each field
 * the constructor set.
 */
package com.pelredor.six.push.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WriteInviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private WriteInviteCodeActivity target;

  @UiThread
  public WriteInviteCodeActivity_ViewBinding(WriteInviteCodeActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout,
    // toolbar included, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInviteCodeActivity_ViewBinding(WriteInviteCodeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.writeInvitecode = Utils.findRequiredViewAsType(source, R.id.write_invitecode, "field 'writeInvitecode'", EditText.class);
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.next_step_button, "field 'nextStepButton'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    target.userIntro = Utils.findRequiredViewAsType(source, R.id.user_intro, "field 'userIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteInviteCodeActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeInvitecode = null;
    target.nextStepButton = null;
    target.userAvatar = null;
    target.userName = null;
    target.userLayout = null;
    target.userIntro = null;
  }
}
