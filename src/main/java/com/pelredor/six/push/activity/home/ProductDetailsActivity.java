/*
 * Shows one product's details and lets the user go on to exchange coins for it. initDatas reads
 * the "Id" extra, attaches two presenters and requests the details. selGoodsDetailsSuccess fills
 * in the image list, prices, exchanged count and banner, then requests the user's coin balance,
 * which getMyCoinSuccess stores and shows. The exchange button compares that balance with the
 * product's coin price and either shows a toast or opens OrderInformationActivity. Banner autoplay
 * follows onStart and onStop, and onDestroy detaches both presenters.
 */
package com.pelredor.six.push.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.ProductDetailsImageAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetMyScoreContract;
import com.pelredor.six.push.contract.GoodsContract;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.GetMyScorePresenter;
import com.pelredor.six.push.presenter.GoodsPresenter;
import com.pelredor.six.push.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenters' view contracts so their callbacks land here. The callbacks this
 * screen does not use are left empty.
 */
public class ProductDetailsActivity extends BaseActivity implements GoodsContract.View, GetMyScoreContract.View {
    GoodsContract.Presenter mPresenter;
    GetMyScoreContract.Presenter coinPresenter;
    GoodDetailsModel productData;


    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.image_gold)
    ImageView imageGold;
    @BindView(R.id.coin_num)
    TextView coinNum;
    @BindView(R.id.gold_b_image)
    ImageView goldBImage;
    @BindView(R.id.product_recyclerview)
    RecyclerView productRecyclerview;
    @BindView(R.id.coin_price_label)
    TextView coinPriceLabel;
    @BindView(R.id.menu_coin_price)
    TextView menuCoinPrice;
    @BindView(R.id.bottom_menu)
    RelativeLayout bottomMenu;
    @BindView(R.id.my_coin_num)
    TextView myCoinNum;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.exchange_button)
    RelativeLayout exchangeButton;

    String productId;

    ProductDetailsImageAdapter mAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.exchange_count)
    TextView exchangeCount;
    /**
     * Stays null until getMyCoinSuccess runs. The exchange click depends on this.
     */
    CoinModel myCoin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // The light-status-bar flag draws dark icons, which stay visible on the transparent bar
        // over a light layout.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    protected void initDatas() {
        initToolBar("商品详情", true);
        // Strikes through the market-price line that selGoodsDetailsSuccess fills in later.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mPresenter = new GoodsPresenter();
        // Each presenter gets this view before any request is made, so its callbacks have
        // somewhere to go.
        mPresenter.takeView(this);
        coinPresenter = new GetMyScorePresenter();
        coinPresenter.takeView(this);
        // The same id is passed on to OrderInformationActivity, under the key "id", when the
        // exchange goes ahead.
        productId = getIntent().getStringExtra("Id");
        mPresenter.selGoodsDetails(productId);
    }


    @Override
    protected void initViews() {

    }


    @Override
    public void selGoodsDetailsSuccess(GoodDetailsModel details) {
        productData = details;
        // The balance is requested only after the details arrive, so myCoin stays null until
        // getMyCoinSuccess runs.
        coinPresenter.getMyCoin();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置RecyclerView 布局
        productRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new ProductDetailsImageAdapter();
        productRecyclerview.setAdapter(mAdapter);
        // The detail images come as one comma-separated string. For example, "a.jpg,b.jpg" adds
        // two rows in that order.
        String[] detailImages = productData.getImages().split(",");
        for (int i = 0; i < detailImages.length; i++) {
            mAdapter.addData(detailImages[i]);
        }

        productName.setText(details.getName());
        coinNum.setText(String.valueOf(details.getCoin()));
        menuCoinPrice.setText(String.valueOf(details.getCoin()));
        // For example, an amount of 199 shows as "市场价 ：¥ 199".
        textView.setText("市场价 ：" + "¥ " + String.valueOf(details.getAmount()));

        // A null or empty exchanged count is shown as 0.
        if (!TextUtils.isEmpty(details.getExchangedCount())) {
            exchangeCount.setText("已兑出" + " : " + details.getExchangedCount() + "件");
        } else {
            exchangeCount.setText("已兑出" + ": " + "0" + "件");
        }
        // The list is cleared first, so a repeated details callback does not add the banner images
        // twice.
        networkImages.clear();
        String[] images = details.getBannerImages().split(",");

        for (int i = 0; i < images.length; i++) {
            networkImages.add(images[i]);

            if (networkImages.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
            }
            initLoopImage();

        }

    }

    private void initLoopImage() {
        // Each banner image is drawn through GlideImageLoader below.
        this.banner.setImageLoader(new GlideImageLoader());
        this.banner.setImages(networkImages);
        this.banner.start();
    }

    private List<String> networkImages = new ArrayList<>();

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Hands the loading to the app's own glide ImageLoader.
            com.pelredor.six.push.glide.ImageLoader.loadImage(mContext, path, imageView);
        }
    }

    @Override
    public void getMyCoinSuccess(CoinModel coinModel) {
        myCoin = coinModel;
        myCoinNum.setText("我的金币 ：" + coinModel.getCoinNum());
    }


    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void exchangeProductsSuccess(SingleMessage singleMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the takeView calls in initDatas, detaching this activity from both
        // presenters.
        mPresenter.dropView();
        coinPresenter.dropView();
    }


    @Override
    public void getMyCoinListSuccess(ScoreListModel list) {

    }

    @Override
    public void goodsTypeSearchGoodsSuccess(GoodsLiseModel goodsListData) {

    }

    @OnClick(R.id.exchange_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_button:
                // This needs both productData and myCoin to be set, meaning both requests have
                // succeeded; a tap before that does nothing. The exchange opens only when the
                // balance is at least the product's coin price; for example, 100 coins is enough
                // for a 100-coin item.
                if (myCoin == null) {
                    break;
                }
                if (Integer.valueOf(myCoin.getCoinNum()) < productData.getCoin()) {
                    ToastUtils.showToast("您的金币不足以兑换该商品");
                } else {
                    Intent intent = new Intent(this, OrderInformationActivity.class);
                    // The key is "id" here, while this activity read "Id" from its own intent.
                    intent.putExtra("id", productId);
                    startActivity(intent);
                }
                break;
        }
    }
}
