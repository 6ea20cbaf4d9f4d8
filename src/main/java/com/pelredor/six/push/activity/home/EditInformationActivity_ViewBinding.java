/*
 * Connects EditInformationActivity to its layout: each annotated field gets the view with the
 * matching id, and eight views get click listeners that call onViewClicked. The constructor does
 * the finding and wiring, and unbind undoes it. Any id that is missing from the layout makes
 * construction throw, so the layout must already be set when the binding is built.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.pelredor.six.push.view.DrawableSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private EditInformationActivity target;

  private View view2131297182;
  private View view2131296989;
  private View view2131297248;
  private View view2131296649;
  private View view2131296636;
  private View view2131296630;
  private View view2131296652;
  private View view2131296633;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in the error. castView then checks that the view is the declared type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131297182 = view;
    // Every listener forwards to the same onViewClicked, which picks the action from the view id.
    // Rapid repeat clicks are filtered before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and no view reference is kept for
    // them.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_image, "field 'uploadImage' and method 'onViewClicked'");
    target.uploadImage = Utils.castView(view, R.id.upload_image, "field 'uploadImage'", RelativeLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.wechatNumber = Utils.findRequiredViewAsType(source, R.id.wechat_number, "field 'wechatNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_secret, "field 'imageSecret' and method 'onViewClicked'");
    target.imageSecret = Utils.castView(view, R.id.image_secret, "field 'imageSecret'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_girl, "field 'imageGirl' and method 'onViewClicked'");
    target.imageGirl = Utils.castView(view, R.id.image_girl, "field 'imageGirl'", ImageView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_boy, "field 'imageBoy' and method 'onViewClicked'");
    target.imageBoy = Utils.castView(view, R.id.image_boy, "field 'imageBoy'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp' and method 'onViewClicked'");
    target.imageUp = Utils.castView(view, R.id.image_up, "field 'imageUp'", ImageView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = Utils.castView(view, R.id.image_down, "field 'imageDown'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.open_phone_switch, "field 'openPhoneSwitch'", DrawableSwitch.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.openWxSwitch = Utils.findRequiredViewAsType(source, R.id.open_wx_switch, "field 'openWxSwitch'", DrawableSwitch.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds the views.
    target.toolbarBack = null;
    target.save = null;
    target.userHead = null;
    target.uploadImage = null;
    target.userId = null;
    target.nickName = null;
    target.wechatNumber = null;
    target.imageSecret = null;
    target.imageGirl = null;
    target.imageBoy = null;
    target.signature = null;
    target.imageUp = null;
    target.imageDown = null;
    target.openPhoneSwitch = null;
    target.phoneLayout = null;
    target.openWxSwitch = null;
    target.wechatLayout = null;

    // Detaching each listener drops the listener's reference to target before the view fields are
    // cleared.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
