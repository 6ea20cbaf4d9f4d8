/*
 * Takes an order kind from the Intent type and the matching order number from extras, lets the
 * user pick Alipay or WeChat, and pays through the pay presenter. For kind "6" no order exists
 * yet. The pay button first creates one from the typed amount through the bidding presenter, and
 * its callback pays the returned order number. Alipay replies come back from the Alipay SDK on a
 * background thread and reach payResult; the WeChat hand-off reports back here only on failure. A
 * successful payment posts RxBus events chosen by kind and closes the page.
 */
package com.pelredor.six.push.activity.find;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.BiddingContract;
import com.pelredor.six.push.contract.PayOrderContract;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.PayWxModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.BiddingAddPriceParam;
import com.pelredor.six.push.model.param.PayParam;
import com.pelredor.six.push.network.RxScheduler;
import com.pelredor.six.push.presenter.BiddingPresenter;
import com.pelredor.six.push.presenter.PayOrderPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * 支付页。intent.setType 区分订单：
 * "1" 发广播红包或发布推荐、"5" 翻牌红包（ordernumber、allmoney，发布推荐另带所选的 payType），"2" 小助手（vipOrderNumber、vipType），
 * "7" 红包翻倍（doubleVipOrder、multiple），"6" 推荐加价（biddingId，金额在本页填写，先下单再支付）。
 * 选支付宝或微信付款，付款成功后通知等待的页面。
 */
public class PaymentPageActivity extends BaseActivity implements PayOrderContract.View, BiddingContract.View {

    /**
     * Values of payType; PAY_WX is also the value the 'payType' extra must hold to preselect
     * WeChat.
     */
    private static final int PAY_ALI = 1;
    private static final int PAY_WX = 2;

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.image_zhifubao)
    ImageView imageZhifubao;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.pay_use_zfb)
    RelativeLayout payUseZfb;
    @BindView(R.id.image_wechat)
    ImageView imageWechat;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.pay_use_vx)
    RelativeLayout payUseVx;
    @BindView(R.id.write_money)
    TextView writeMoney;
    @BindView(R.id.label_yuan)
    TextView labelYuan;
    @BindView(R.id.pay_button)
    ImageView payButton;
    @BindView(R.id.bidding_money)
    EditText biddingMoney;

    PayOrderContract.Presenter mPresenter;
    BiddingContract.Presenter biddingPresenter;

    String type;
    String orderNumber;
    String biddingId;
    /**
     * Starts as Alipay; initViews switches to WeChat only when the 'payType' extra equals PAY_WX.
     */
    int payType = PAY_ALI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_page;
    }

    @Override
    protected void initDatas() {
        initToolBar("支付", true);
        mPresenter = new PayOrderPresenter();
        mPresenter.takeView(this);
        biddingPresenter = new BiddingPresenter();
        biddingPresenter.takeView(this);

        Intent intent = getIntent();
        // The kind travels in the Intent's MIME type field, not as an extra; a null type falls to
        // the last branch.
        type = intent.getType();
        if ("2".equals(type)) {
            orderNumber = intent.getStringExtra("vipOrderNumber");
        } else if ("7".equals(type)) {
            orderNumber = intent.getStringExtra("doubleVipOrder");
        } else if ("6".equals(type)) {
            biddingId = intent.getStringExtra("biddingId");
        } else {
            // Kinds '1', '5' and any other value read 'ordernumber'. Kind '6' leaves orderNumber
            // null until createbiddingplusSuccess sets it.
            orderNumber = intent.getStringExtra("ordernumber");
        }
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if ("2".equals(type)) {
            // 金额由订单定，这里显示所购的小助手
            writeMoney.setText(intent.getIntExtra("vipType", 1) == 2 ? "年费小助手" : "月费小助手");
            // vipType 2 shows the yearly label, and any other value (default 1) the monthly one.
            // The yuan label is hidden because the text is not an amount.
            labelYuan.setVisibility(View.GONE);
        } else if ("7".equals(type)) {
            // multiple defaults to 2, giving '红包2倍'.
            writeMoney.setText("红包" + intent.getIntExtra("multiple", 2) + "倍");
            labelYuan.setVisibility(View.GONE);
        } else if ("6".equals(type)) {
            // Kind '6' swaps the fixed amount for the editable bidding_money field that addPrice
            // reads.
            writeMoney.setVisibility(View.GONE);
            biddingMoney.setVisibility(View.VISIBLE);
        } else {
            writeMoney.setText(intent.getStringExtra("allmoney"));
        }
        // 发布推荐时已选的支付方式
        if (intent.getIntExtra("payType", PAY_ALI) == PAY_WX) {
            // Reuses the click handler so payType and both check marks change together.
            onViewClicked(payUseVx);
        }
    }

    @OnClick({R.id.pay_use_zfb, R.id.pay_use_vx, R.id.pay_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_use_zfb:
                payType = PAY_ALI;
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.INVISIBLE);
                break;
            case R.id.pay_use_vx:
                payType = PAY_WX;
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_button:
                if ("6".equals(type)) {
                    addPrice();
                } else {
                    pay(orderNumber);
                }
                break;
        }
    }

    /**
     * 推荐加价：按填写的金额（元）下单，下单成功后付款。
     */
    private void addPrice() {
        String money = biddingMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("请输入加价金额");
            return;
        }
        // Unparsable text is mapped to 0, so the single check below rejects it along with zero and
        // negative input. Example: '0.004' gives 0.4 cents, which rounds to 0 and is refused; '-2'
        // gives -200.
        long amount;
        try {
            // 元转分，四舍五入，避免 1.13 元变成 112 分
            amount = Math.round(Double.parseDouble(money) * 100);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.showToast("请输入正确的金额");
            return;
        }
        BiddingAddPriceParam param = new BiddingAddPriceParam();
        param.setBiddingId(biddingId);
        param.setAmount((int) amount);
        biddingPresenter.createbiddingplus(param);
    }

    private void pay(String number) {
        // Both channels get the same param, which holds only the order number.
        PayParam param = new PayParam();
        param.setOrderNumber(number);
        if (payType == PAY_ALI) {
            mPresenter.payAli(param);
        } else {
            mPresenter.payWx(param);
        }
    }

    @Override
    public void createbiddingplusSuccess(SingleMessage message) {
        // 应答的 msg 是加价订单号
        orderNumber = message.getMsg();
        pay(orderNumber);
    }

    /**
     * msg 是后台签好的支付宝订单串，交给支付宝收银台；收银台会阻塞，放在 io 线程。
     */
    @Override
    public void payAliSuccess(SingleMessage singleMessage) {
        String orderInfo = singleMessage.getMsg();
        // fromCallable defers PayTask until subscription. The transformer runs it off the main
        // thread and delivers on main, and bindToLifecycle disposes the subscription when the
        // activity's lifecycle ends. Only resultStatus '9000' counts as paid, and memo is passed
        // on for the failure toast.
        Flowable.fromCallable(() -> new PayTask(this).payV2(orderInfo, true))
                .compose(RxScheduler.<Map<String, String>>flowableTransformerIoToMain())
                .compose(this.<Map<String, String>>bindToLifecycle())
                .subscribe(result -> payResult("9000".equals(result.get("resultStatus")), result.get("memo")));
    }

    /**
     * 预支付单交给微信；微信不在或打不开时支付未完成。
     */
    @Override
    public void payWxSuccess(PayWxModel payWxModel) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq req = new PayReq();
        req.prepayId = payWxModel.getPrepayId();
        // sendReq is tried only when WeChat is installed; a successful send calls nothing here, so
        // the page stays open.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            payResult(false, "未能打开微信");
        }
    }

    private void payResult(boolean paid, String memo) {
        // Failure keeps the page open so the user can pick a channel and retry; memo, if any, is
        // appended to the toast.
        if (!paid) {
            ToastUtils.showToast(TextUtils.isEmpty(memo) ? "支付未完成" : "支付未完成：" + memo);
            return;
        }
        ToastUtils.showToast("支付成功");
        // Events by kind: '1' posts openVipSuccess, finish and shuaxinquanchengtuijian; '5' posts
        // the first two; '2' and '7' post only openVipSuccess; '6' posts only
        // shuaxinquanchengtuijian.
        if (!"6".equals(type)) {
            RxBus.getDefault().post(new MessageEvent("openVipSuccess"));
        }
        if ("1".equals(type) || "5".equals(type)) {
            RxBus.getDefault().post(new MessageEvent("finish"));
        }
        // "1" 也是发布推荐（ReleaseBiddingActivity）的订单，付款后推荐才上架
        if ("1".equals(type) || "6".equals(type)) {
            RxBus.getDefault().post(new MessageEvent("shuaxinquanchengtuijian"));
        }
        finish();
    }

    /**
     * Only createbiddingplus is used on the bidding presenter here, so the other bidding view
     * callbacks are empty.
     */
    @Override
    public void selBiddingListSuccess(BiddingListModel list) {

    }

    @Override
    public void releaseBiddingSuccess(SingleMessage message) {

    }

    @Override
    public void getBiddingDetailsSuccess(BiddingDetailsModel details) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters that took this view in initDatas.
        mPresenter.dropView();
        biddingPresenter.dropView();
    }
}
