/*
 * Shows one product and exchanges it for coins. The "id" extra from the launching intent drives
 * both the detail request and the exchange request. On exchange success the screen shows the
 * server message as a toast, posts an exchangeSuccess event on RxBus for other screens, and
 * closes.
 */
package com.pelredor.six.push.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GoodsContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ExchangeProductsParam;
import com.pelredor.six.push.presenter.GoodsPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * 确认兑换：显示商品，确认后用金币兑换一件，通知金币商城刷新金币
 */
public class OrderInformationActivity extends BaseActivity implements GoodsContract.View {

    ImageView productImage;
    TextView productName;
    TextView coinNum;
    TextView exchangeButton;

    GoodsContract.Presenter mPresenter;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_information;
    }

    @Override
    protected void initDatas() {
        initToolBar("确认兑换", true);
        mPresenter = new GoodsPresenter();
        mPresenter.takeView(this);
        // The product id is read once and used for both the detail and the exchange requests.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initViews() {
        productImage = findViewById(R.id.product_image);
        productName = findViewById(R.id.product_name);
        coinNum = findViewById(R.id.coin_num);
        exchangeButton = findViewById(R.id.exchange_button);
        // The button is live as soon as the views exist, whether or not the details have arrived.
        exchangeButton.setOnClickListener(v -> {
            ExchangeProductsParam param = new ExchangeProductsParam();
            param.setProductId(id);
            // Each exchange is for a single item.
            param.setCount(1);
            mPresenter.exchangeProducts(param);
        });
        mPresenter.selGoodsDetails(id);
    }

    @Override
    public void selGoodsDetailsSuccess(GoodDetailsModel details) {
        productName.setText(details.getName());
        // A coin value of 500 shows as "500 金币".
        coinNum.setText(details.getCoin() + " 金币");
        // images 是逗号分隔的地址，取第一张
        if (details.getImages() != null) {
            // With "a.jpg,b.jpg" only a.jpg is loaded; a string with no comma is loaded whole.
            ImageLoader.loadImage(this, details.getImages().split(",")[0], productImage);
        }
    }

    @Override
    public void exchangeProductsSuccess(SingleMessage message) {
        ToastUtils.showToast(message.getMsg());
        // Subscribers match on this exact string, so it must stay in step with them.
        RxBus.getDefault().post(new MessageEvent("exchangeSuccess"));
        finish();
    }

    @Override
    public void goodsTypeSearchGoodsSuccess(GoodsLiseModel goodsLise) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas.
        mPresenter.dropView();
    }
}
