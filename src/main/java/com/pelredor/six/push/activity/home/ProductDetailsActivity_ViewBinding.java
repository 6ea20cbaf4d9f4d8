/*
 * Binds every annotated view field of ProductDetailsActivity from the activity's window or a given
 * root view. The lookup helper throws if a required id is absent or has the wrong type. The
 * binding also sends taps on exchangeButton to onViewClicked(View). unbind sets every bound field
 * to null and removes the listener, and it may run only once.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Only the exchange button has a listener, so it is the only view kept here for unbind to
   * detach.
   */
  private View exchangeButtonViewRef;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together. The string only names the
    // field in its error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.imageGold = Utils.findRequiredViewAsType(source, R.id.image_gold, "field 'imageGold'", ImageView.class);
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    target.goldBImage = Utils.findRequiredViewAsType(source, R.id.gold_b_image, "field 'goldBImage'", ImageView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    target.coinPriceLabel = Utils.findRequiredViewAsType(source, R.id.coin_price_label, "field 'coinPriceLabel'", TextView.class);
    target.menuCoinPrice = Utils.findRequiredViewAsType(source, R.id.menu_coin_price, "field 'menuCoinPrice'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", RelativeLayout.class);
    target.myCoinNum = Utils.findRequiredViewAsType(source, R.id.my_coin_num, "field 'myCoinNum'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The exchange button is first found without a type, so the same View object can be both cast
    // into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.exchange_button, "field 'exchangeButton' and method 'onViewClicked'");
    target.exchangeButton = Utils.castView(view, R.id.exchange_button, "field 'exchangeButton'", RelativeLayout.class);
    exchangeButtonViewRef = view;
    // DebouncingOnClickListener ignores a second tap that arrives before it re-enables itself.
    // This keeps a quick double tap from starting OrderInformationActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view so the activity's switch on getId reaches the exchange branch.
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.exchangeCount = Utils.findRequiredViewAsType(source, R.id.exchange_count, "field 'exchangeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // The target is set to null first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.productName = null;
    target.imageGold = null;
    target.coinNum = null;
    target.goldBImage = null;
    target.productRecyclerview = null;
    target.coinPriceLabel = null;
    target.menuCoinPrice = null;
    target.bottomMenu = null;
    target.myCoinNum = null;
    target.textTitle = null;
    target.text1 = null;
    target.exchangeButton = null;
    target.banner = null;
    target.exchangeCount = null;

    // Removing the listener releases the anonymous class, which holds the activity. The saved
    // reference is used because target.exchangeButton is already null.
    exchangeButtonViewRef.setOnClickListener(null);
    exchangeButtonViewRef = null;
  }
}
