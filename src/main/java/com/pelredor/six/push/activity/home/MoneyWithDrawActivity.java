/*
 * Runs a wallet withdrawal screen. It loads the balance through a WalletPresenter, offers up to
 * three fixed withdrawal options depending on that balance, and submits a withdrawal request.
 * initDatas creates the presenter and requests the balance. getMoneyBagInforSuccess then sets
 * amountType and installs click listeners for each option, and the tixian_button click reads
 * amount, amountType and channelType to build a TakeMoneyOutParam. The zfbAccount label is filled
 * from App.userAccount at start and refreshed when a savesuccess message arrives on RxBus.
 * onDestroy detaches the presenter, so it depends on initDatas having set mPresenter.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.WalletContract;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.model.param.TakeMoneyOutParam;
import com.pelredor.six.push.presenter.WalletPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.text.DecimalFormat;

public class MoneyWithDrawActivity extends BaseActivity implements WalletContract.View {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.withdraw_recording)
    TextView withdrawRecording;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.first_price)
    TextView firstPrice;
    @BindView(R.id.second_price)
    TextView secondPrice;
    @BindView(R.id.third_price)
    TextView thirdPrice;
    @BindView(R.id.type_zfb)
    TextView typeZfb;
    @BindView(R.id.type_wechat)
    TextView typeWechat;
    @BindView(R.id.take_out_layout)
    RelativeLayout takeOutLayout;
    @BindView(R.id.tixian_button)
    TextView tixianButton;
    @BindView(R.id.shuoming_label)
    TextView shuomingLabel;
    @BindView(R.id.arrival_money)
    TextView arrivalMoney;
    @BindView(R.id.zfb_account)
    TextView zfbAccount;
    @BindView(R.id.arrows_image)
    ImageView arrowsImage;
    @BindView(R.id.label1)
    TextView label1;

    /**
     * Created in initDatas and used later by the withdraw click and onDestroy, so it must be set
     * before either of those runs.
     */
    WalletContract.Presenter mPresenter;
    UserMoneyBagInforModel mData;
    /**
     * Amount submitted with the request. It starts at 3000, which matches the first option, so a
     * preselected first option needs no click.
     */
    int amount = 3000;
    /**
     * Sent as the channel type; no shown code changes it.
     */
    int channelType = 1;
    /**
     * 0 means no option is available and blocks submission; 1 to 3 mark the first to third option.
     */
    int amountType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onMessageEvent receives bus events. It is unregistered in onDestroy.
        RxBus.getDefault().register(this);
        // Same transparent status bar with dark icons as the leaderboard screen.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        mPresenter = new WalletPresenter();
        mPresenter.takeView(this);
        // The result arrives in getMoneyBagInforSuccess, which sets amountType and the option
        // listeners.
        mPresenter.getMoneyBagInfor("0");
        // With no user account the label gets a placeholder that the withdraw click later checks
        // for.
        if (App.userAccount == null){
            zfbAccount.setText("未设置");
        }else {
            zfbAccount.setText(App.userAccount.getZfbAccount() + "  " + App.userAccount.getZfbNickname());
        }
    }

    @OnClick({R.id.take_out_layout, R.id.tixian_button, R.id.toolbar_back, R.id.type_wechat, R.id.type_zfb, R.id.withdraw_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.withdraw_recording:
                    startActivity(new Intent(MoneyWithDrawActivity.this, WithDrawRecordingActivity.class));
                break;
            case R.id.type_zfb:
                // Only recolours the labels; channelType is not changed.
                typeZfb.setTextColor(getResources().getColor(R.color.black));
                typeWechat.setTextColor(getResources().getColor(R.color.gray));

                break;
            case R.id.type_wechat:
                // Choosing this option is refused with a toast; it changes no state.
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.take_out_layout:
                startActivity(new Intent(MoneyWithDrawActivity.this, SettingTakeMoenyOutActivity.class));
                break;
            case R.id.tixian_button:
                // Matches the placeholder from initDatas. Returning here also keeps
                // App.userAccount from being read when it was null at start.
                if (zfbAccount.getText().toString().equals("未设置")){
                    ToastUtils.showToast("还没设置支付宝账号");
                    return;
                }
                // amountType stays 0 until a balance of at least 3600 arrives, so a low balance or
                // an unanswered request stops here.
                if (amountType == 0){
                    ToastUtils.showToast("请选择提现金额");
                    return;
                }
                // amount and channelType carry whatever the option listeners last set; the account
                // fields are read from App.userAccount at click time.
                TakeMoneyOutParam param= new TakeMoneyOutParam();
                param.setAmount(amount);
                param.setChannelType(channelType);
                param.setPeeAccount(App.userAccount.getZfbAccount());
                param.setTrueName(App.userAccount.getZfbNickname());
                // On success takeMoneyOutSuccess shows a toast and closes the screen.
                mPresenter.takeMoneyOut(param);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_with_draw;
    }


    @Override
    public void getMoneyBagInforSuccess(UserMoneyBagInforModel data) {
        if (data != null){
            mData = data;
            // The balance is divided by 100 and shown with two decimals; for example, 3650 is
            // displayed as "¥ 36.50".
            DecimalFormat df = new DecimalFormat("######0.00");
             myMoney.setText("¥ "  + df.format(Double.valueOf(data.getAmount() + ""  )/100));
            // The four ifs are not chained with else, but their ranges (below 3600, 3600 to 5999,
            // 6000 to 11999, 12000 and up) do not overlap, so exactly one runs. Each higher range
            // unlocks one more option, and locked options only show a toast.
            if (data.getAmount() < 3600){
                amountType = 0;
                firstPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                firstPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       ToastUtils.showToast("钱包余额不足");
                    }
                });
                secondPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("钱包余额不足");
                    }
                });
                thirdPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("钱包余额不足");
                    }
                });
            }if (data.getAmount() >= 3600 && data.getAmount() < 6000){
                amountType = 1;
                arrivalMoney.setText("¥ 36");
                firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                firstPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first option is selectable in this range, so its listener just
                        // re-highlights it and restates its values.
                        firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        amount = 3000;
                        amountType = 1;
                    }
                });
                secondPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("钱包余额不足");
                    }
                });
                thirdPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("钱包余额不足");
                    }
                });
            } if (data.getAmount() <12000 && data.getAmount() >= 6000){
                amountType = 1;
                arrivalMoney.setText("¥ 36");
                firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                // Each selectable listener highlights its own option, greys the other selectable
                // one, and sets both the displayed arrival text and the amount to submit.
                firstPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        arrivalMoney.setText("¥ 36");
                        amount = 3000;
                        amountType = 1;
                    }
                });
                secondPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        secondPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        arrivalMoney.setText("¥ 60");
                        amount = 5000;
                        amountType = 2;
                    }
                });
                thirdPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("钱包余额不足");
                    }
                });
            }if (data.getAmount() >= 12000){
                amountType = 1;
                arrivalMoney.setText("¥ 36");
                firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                firstPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        arrivalMoney.setText("¥ 36");
                        amount = 3000;
                        amountType = 1;
                    }
                });
                secondPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        secondPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        thirdPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        arrivalMoney.setText("¥ 60");
                        amount = 5000;
                        amountType = 2;
                    }
                });
                thirdPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        secondPrice.setBackgroundResource(R.drawable.grey_light_biankuang);
                        thirdPrice.setBackgroundResource(R.drawable.red_light_biankuang);
                        arrivalMoney.setText("¥ 120");
                        amount = 10000;
                        amountType = 3;
                    }
                });
            }

        }
    }

    @Override
    public void takeMoneyOutSuccess(SingleMessage data) {
        ToastUtils.showToast("提现申请已提交");
        // Closes the screen once the request succeeds; onDestroy then drops the presenter's view.
        finish();
    }

    @Override
    public void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel data) {

    }

    /**
     * MAIN thread mode lets the handler update zfbAccount directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the savesuccess message is acted on. App.userAccount is dereferenced without a
        // check, so it must be set whenever this message arrives.
        if (event.getMessage().equals("savesuccess")){
            zfbAccount.setText(App.userAccount.getZfbAccount() + "  " +App.userAccount.getZfbNickname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in initDatas so the presenter no longer holds this activity as its
        // view.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }
}
