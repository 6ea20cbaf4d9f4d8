/*
 * Binds MainActivity's layout views into its fields and sends clicks from seventeen of those views
 * to the activity's one onViewClicked method, in the Butter Knife style. The constructor looks up
 * each view by id under a source view and casts it to the field's type. For each clickable view it
 * also installs a debouncing listener and keeps the view in a private field. unbind later undoes
 * both steps: it clears every field on the activity, then removes each stored listener. The
 * constructor needs the activity's layout to be set already, and unbind works only once per
 * binding.
 */
package com.pelredor.six.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.draglayout.DragLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that null.
   */
  private MainActivity target;

  /**
   * Holds the user_head view so unbind can remove the click listener set on it.
   */
  private View view2131297258;

  /**
   * Holds the image_invite view so unbind can remove its click listener.
   */
  private View view2131296640;

  /**
   * Holds the Readtime_layout view so unbind can remove its click listener.
   */
  private View view2131296278;

  /**
   * Holds the family_layout view so unbind can remove its click listener.
   */
  private View view2131296537;

  /**
   * Holds the open_vip_layout view so unbind can remove its click listener.
   */
  private View view2131296866;

  /**
   * Holds the my_money_bag_layout view so unbind can remove its click listener.
   */
  private View view2131296810;

  /**
   * Holds the my_coin_layout view so unbind can remove its click listener.
   */
  private View view2131296807;

  /**
   * Holds the gift_store_layout view so unbind can remove its click listener.
   */
  private View view2131296580;

  /**
   * Holds the material_layout view so unbind can remove its click listener.
   */
  private View view2131296767;

  /**
   * Holds the help_center_layout view so unbind can remove its click listener.
   */
  private View view2131296594;

  /**
   * Holds the setting_layout view so unbind can remove its click listener.
   */
  private View view2131297034;

  /**
   * Holds the first_item view so unbind can remove its click listener.
   */
  private View view2131296547;

  /**
   * Holds the second_item view so unbind can remove its click listener.
   */
  private View view2131297022;

  /**
   * Holds the five_item view so unbind can remove its click listener.
   */
  private View view2131296554;

  /**
   * Holds the third_item view so unbind can remove its click listener.
   */
  private View view2131297154;

  /**
   * Holds the fourth_item view so unbind can remove its click listener.
   */
  private View view2131296565;

  /**
   * Holds the hbfb_layout view so unbind can remove its click listener.
   */
  private View view2131296590;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current view tree.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view. Each required lookup throws if an id is absent or the
   * view has the wrong class, so a layout change that drops or retypes one of these views fails
   * here when binding, not later on first use.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so the error for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    // castView reuses the view already found and only checks and casts its type, so views that are
    // both fields and click targets are looked up once.
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    // Kept so unbind can detach this listener, because the local view variable is reused for the
    // next lookup.
    view2131297258 = view;
    // Every click target forwards to the same onViewClicked, so the activity has to tell them
    // apart by the clicked view's id. The debouncing base class filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use the one-step typed lookup and need no private field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_invite, "field 'imageInvite' and method 'onViewClicked'");
    target.imageInvite = Utils.castView(view, R.id.image_invite, "field 'imageInvite'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Readtime_layout, "field 'ReadtimeLayout' and method 'onViewClicked'");
    target.ReadtimeLayout = Utils.castView(view, R.id.Readtime_layout, "field 'ReadtimeLayout'", RelativeLayout.class);
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.family_layout, "field 'familyLayout' and method 'onViewClicked'");
    target.familyLayout = Utils.castView(view, R.id.family_layout, "field 'familyLayout'", RelativeLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_layout, "field 'openVipLayout' and method 'onViewClicked'");
    target.openVipLayout = Utils.castView(view, R.id.open_vip_layout, "field 'openVipLayout'", RelativeLayout.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_money_bag_layout, "field 'myMoneyBagLayout' and method 'onViewClicked'");
    target.myMoneyBagLayout = Utils.castView(view, R.id.my_money_bag_layout, "field 'myMoneyBagLayout'", RelativeLayout.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image_5, "field 'image5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_coin_layout, "field 'myCoinLayout' and method 'onViewClicked'");
    target.myCoinLayout = Utils.castView(view, R.id.my_coin_layout, "field 'myCoinLayout'", RelativeLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image_6, "field 'image6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_store_layout, "field 'giftStoreLayout' and method 'onViewClicked'");
    target.giftStoreLayout = Utils.castView(view, R.id.gift_store_layout, "field 'giftStoreLayout'", RelativeLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image_7, "field 'image7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.material_layout, "field 'materialLayout' and method 'onViewClicked'");
    target.materialLayout = Utils.castView(view, R.id.material_layout, "field 'materialLayout'", RelativeLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image8 = Utils.findRequiredViewAsType(source, R.id.image_8, "field 'image8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help_center_layout, "field 'helpCenterLayout' and method 'onViewClicked'");
    target.helpCenterLayout = Utils.castView(view, R.id.help_center_layout, "field 'helpCenterLayout'", RelativeLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image9 = Utils.findRequiredViewAsType(source, R.id.image_9, "field 'image9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onViewClicked'");
    target.settingLayout = Utils.castView(view, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dragmenulayout = Utils.findRequiredViewAsType(source, R.id.dragmenulayout, "field 'dragmenulayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.homeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'homeImage'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_item, "field 'firstItem' and method 'onViewClicked'");
    target.firstItem = Utils.castView(view, R.id.first_item, "field 'firstItem'", RelativeLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findImage = Utils.findRequiredViewAsType(source, R.id.find_image, "field 'findImage'", ImageView.class);
    target.findText = Utils.findRequiredViewAsType(source, R.id.find_text, "field 'findText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_item, "field 'secondItem' and method 'onViewClicked'");
    target.secondItem = Utils.castView(view, R.id.second_item, "field 'secondItem'", RelativeLayout.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redpacketImage = Utils.findRequiredViewAsType(source, R.id.redpacket_image, "field 'redpacketImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.five_item, "field 'fiveItem' and method 'onViewClicked'");
    target.fiveItem = Utils.castView(view, R.id.five_item, "field 'fiveItem'", RelativeLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_item, "field 'thirdItem' and method 'onViewClicked'");
    target.thirdItem = Utils.castView(view, R.id.third_item, "field 'thirdItem'", RelativeLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineImage = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mineImage'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fourth_item, "field 'fourthItem' and method 'onViewClicked'");
    target.fourthItem = Utils.castView(view, R.id.fourth_item, "field 'fourthItem'", RelativeLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", LinearLayout.class);
    // dl is typed as the app's DragLayout, so the layout must use that class for this id or the
    // type check fails.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DragLayout.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.hbfb_layout, "field 'hbfbLayout' and method 'onViewClicked'");
    target.hbfbLayout = Utils.castView(view, R.id.hbfb_layout, "field 'hbfbLayout'", RelativeLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target into a local before clearing the field, so the lines below can still reach the
   * activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws here, because the click views were nulled
    // on the first call and could not be detached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so the view tree is no
    // longer reachable through them after unbinding.
    target.userHead = null;
    target.userName = null;
    target.imageInvite = null;
    target.inviteCode = null;
    target.userLayout = null;
    target.image1 = null;
    target.ReadtimeLayout = null;
    target.image2 = null;
    target.familyLayout = null;
    target.image3 = null;
    target.openVipLayout = null;
    target.image4 = null;
    target.myMoneyBagLayout = null;
    target.image5 = null;
    target.myCoinLayout = null;
    target.image6 = null;
    target.giftStoreLayout = null;
    target.image7 = null;
    target.materialLayout = null;
    target.image8 = null;
    target.helpCenterLayout = null;
    target.image9 = null;
    target.settingLayout = null;
    target.dragmenulayout = null;
    target.container = null;
    target.homeImage = null;
    target.homeText = null;
    target.firstItem = null;
    target.findImage = null;
    target.findText = null;
    target.secondItem = null;
    target.redpacketImage = null;
    target.fiveItem = null;
    target.messageImage = null;
    target.messageText = null;
    target.thirdItem = null;
    target.mineImage = null;
    target.mineText = null;
    target.fourthItem = null;
    target.navigation = null;
    target.dl = null;
    target.view = null;
    target.hbfbLayout = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // captured target. Each stored view is then nulled.
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}
