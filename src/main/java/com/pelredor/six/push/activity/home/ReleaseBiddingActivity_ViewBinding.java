/*
 * Binds ReleaseBiddingActivity's view fields to the views with matching ids in a source view.
 * Clicks on choose_zfb, choose_vx, pay_button and choose_city_layout all go to the activity's
 * single onViewClicked, which must tell them apart by view id. The constructor fills the fields in
 * one pass, interleaving each clickable view's lookup with the plain ones, and stores the four
 * clickable views. unbind reverses this by nulling the fields and removing the four listeners, and
 * it may be called only once per binding.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class ReleaseBiddingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind clears it and uses the null value to reject a
   * repeated call.
   */
  private ReleaseBiddingActivity target;

  /**
   * The four views given click listeners, held so that unbind can remove exactly those listeners.
   */
  private View chooseZfbClickView;
  private View chooseVxClickView;
  private View payButtonClickView;
  private View chooseCityLayoutClickView;

  @UiThread
  public ReleaseBiddingActivity_ViewBinding(ReleaseBiddingActivity target) {
    // Searches the activity's window decor view, which requires its layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseBiddingActivity_ViewBinding(final ReleaseBiddingActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imageZhifubao = Utils.findRequiredViewAsType(source, R.id.image_zhifubao, "field 'imageZhifubao'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    View view;
    // Found once as a plain View, then cast for the field and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.choose_zfb, "field 'chooseZfb' and method 'onViewClicked'");
    target.chooseZfb = Utils.castView(view, R.id.choose_zfb, "field 'chooseZfb'", RelativeLayout.class);
    chooseZfbClickView = view;
    // Each of the four listeners forwards to the same onViewClicked, and debouncing drops a rapid
    // second tap on any of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageWechat = Utils.findRequiredViewAsType(source, R.id.image_wechat, "field 'imageWechat'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_vx, "field 'chooseVx' and method 'onViewClicked'");
    target.chooseVx = Utils.castView(view, R.id.choose_vx, "field 'chooseVx'", RelativeLayout.class);
    chooseVxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeMoney = Utils.findRequiredViewAsType(source, R.id.write_money, "field 'writeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    // pay_button is bound as an ImageView, so the layout's view must be an ImageView or a subclass
    // of it.
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", ImageView.class);
    payButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named context holds an EditText view, not an Android Context.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", EditText.class);
    target.back1 = Utils.findRequiredViewAsType(source, R.id.back1, "field 'back1'", ImageView.class);
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    target.back3 = Utils.findRequiredViewAsType(source, R.id.back3, "field 'back3'", ImageView.class);
    target.back4 = Utils.findRequiredViewAsType(source, R.id.back4, "field 'back4'", ImageView.class);
    target.writeWechat = Utils.findRequiredViewAsType(source, R.id.write_wechat, "field 'writeWechat'", EditText.class);
    target.writePhoneNum = Utils.findRequiredViewAsType(source, R.id.write_phone_num, "field 'writePhoneNum'", EditText.class);
    target.writeLianjie = Utils.findRequiredViewAsType(source, R.id.write_lianjie, "field 'writeLianjie'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The last clickable view; its listener is stored like the others so that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.choose_city_layout, "field 'chooseCityLayout' and method 'onViewClicked'");
    target.chooseCityLayout = Utils.castView(view, R.id.choose_city_layout, "field 'chooseCityLayout'", RelativeLayout.class);
    chooseCityLayoutClickView = view;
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
    ReleaseBiddingActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds the views.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.recyclerView = null;
    target.imageZhifubao = null;
    target.image1 = null;
    target.chooseZfb = null;
    target.imageWechat = null;
    target.image2 = null;
    target.chooseVx = null;
    target.writeMoney = null;
    target.payButton = null;
    target.context = null;
    target.back1 = null;
    target.back2 = null;
    target.back3 = null;
    target.back4 = null;
    target.writeWechat = null;
    target.writePhoneNum = null;
    target.writeLianjie = null;
    target.address = null;
    target.chooseCityLayout = null;

    // Each listener captures target, so clearing them breaks the link from view to activity; all
    // four stored views are non-null here after a completed constructor.
    chooseZfbClickView.setOnClickListener(null);
    chooseZfbClickView = null;
    chooseVxClickView.setOnClickListener(null);
    chooseVxClickView = null;
    payButtonClickView.setOnClickListener(null);
    payButtonClickView = null;
    chooseCityLayoutClickView.setOnClickListener(null);
    chooseCityLayoutClickView = null;
  }
}
