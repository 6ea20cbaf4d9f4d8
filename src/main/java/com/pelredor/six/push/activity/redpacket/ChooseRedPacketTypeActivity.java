/*
 * Lets the user choose a red-packet action. The coin and gift buttons open MyCoinActivity and
 * CoinStoreActivity, the broadcast packet tile opens GuangBoRedPacketActivity, and the other
 * packet tile only shows an error toast. The activity registers with RxBus in onCreate and
 * unregisters in onDestroy, and while registered an "openVipSuccess" message closes it. The status
 * bar is made transparent with dark text, as on the message screen.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

//选择红包类型
public class ChooseRedPacketTypeActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.guangbo_image)
    ImageView guangboImage;
    @BindView(R.id.guangbo_name)
    TextView guangboName;
    @BindView(R.id.my_coin_button)
    ImageView myCoinButton;
    @BindView(R.id.exchange_gift_button)
    ImageView exchangeGiftButton;
    @BindView(R.id.faguangbo_redpacket)
    RelativeLayout faguangboRedpacket;
    @BindView(R.id.miaopin_image)
    ImageView miaopinImage;
    @BindView(R.id.miaopin_name)
    TextView miaopinName;
    @BindView(R.id.famiaopin_redpacket)
    RelativeLayout famiaopinRedpacket;
    @BindView(R.id.information)
    ImageView information;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，状态栏文字改为深色
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registering makes onMessageEvent receive bus posts; this is paired with the unregister
        // in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_red_packet_type;
    }

    @Override
    protected void initDatas() {
        initToolBar("选择红包类型", true);
    }

    /**
     * A single handler serves all five clickable views, and the switch on the clicked view's id
     * picks the action.
     */
    @OnClick({R.id.my_coin_button, R.id.exchange_gift_button, R.id.faguangbo_redpacket, R.id.famiaopin_redpacket, R.id.information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //我的金币
            case R.id.my_coin_button:
                startActivity(new Intent(this, MyCoinActivity.class));
                break;
            //商品兑换
            case R.id.exchange_gift_button:
                startActivity(new Intent(this, CoinStoreActivity.class));
                break;
            case R.id.faguangbo_redpacket:
                startActivity(new Intent(this, GuangBoRedPacketActivity.class));
                break;
            case R.id.famiaopin_redpacket:
                // This tile opens nothing; the click only shows an error toast.
                ToastUtils.error("敬请期待");
                break;
            case R.id.information:

                break;
        }
    }

    /**
     * Delivery runs on the main thread, so finish() can be called here directly; any other message
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getMessage().equals("openVipSuccess")) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives bus
        // messages.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {

    }
}
