/*
 * Shows the signed-in user's avatar and nickname, fetches the membership state, and lets the user
 * pick a monthly or yearly plan before ordering it. initDatas creates the presenter, attaches this
 * view and requests the state. getVipStateSuccess sets up the plan tiles for the current
 * membership type, then compares the expiry time with the current time to choose the status text.
 * Tapping open_vip orders the plan held in viptype, and buyVipSuccess passes the returned order
 * number and plan type on to PaymentPageActivity. An "openVipSuccess" bus event fetches the state
 * again, and onDestroy detaches the presenter and leaves the bus.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.pelredor.six.push.activity.find.PaymentPageActivity;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.VipContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.VipStateModel;
import com.pelredor.six.push.presenter.VipPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//开通小助手
public class OpenVipActivity extends BaseActivity implements VipContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_state)
    TextView vipState;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    @BindView(R.id.vip_image)
    ImageView vipImage;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.year_money)
    TextView yearMoney;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.month_vip)
    RelativeLayout monthVip;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.years_vip)
    RelativeLayout yearsVip;
    @BindView(R.id.open_vip)
    TextView openVip;
    @BindView(R.id.buy_protocol_button)
    TextView buyProtocolButton;

    /**
     * Created only in initDatas; onViewClicked, onMessageEvent and onDestroy all dereference it,
     * so they depend on initDatas having run first.
     */
    VipContract.Presenter mPresenter;
    String vipTime;
    String currentTime;
    /**
     * Boxed Long rather than long so that null can mean no timestamp has been parsed yet; the
     * expiry check treats null as not opened.
     */
    Long expireStamp;
    Long currentStamp;
    //1代表月会员，2代表年会员
    int viptype = 1;

    /**
     * Registration with RxBus must stay paired with the unregister in onDestroy. onMessageEvent only
     * receives the openVipSuccess refresh while this activity is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将通知栏设置为全透明
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only exists from API 21, hence the version guard; older devices keep
        // their default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加   BAR字体为黑色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        RxBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("开通小助手",true);
        // A null or empty avatar URL falls back to the bundled default head image instead of
        // handing an empty URL to the loader.
        if (TextUtils.isEmpty(App.userDetails.getAvatar())){
            ImageLoader.loadImage(this,R.mipmap.userhead,userHead);
        }else {
            ImageLoader.loadImage(this,App.userDetails.getAvatar(),userHead);
        }
        // With an empty nickname the label keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(App.userDetails.getNickname())){
            userName.setText(App.userDetails.getNickname());
        }

        mPresenter = new VipPresenter();
        // The view is attached before the first state request is issued.
        mPresenter.takeView(this);
        mPresenter.getVipState();
    }

    @OnClick({R.id.buy_protocol_button, R.id.open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_protocol_button://查看购买协议
                startActivity(new Intent(this, BuyProtocolActivity.class));
                break;
            case R.id.open_vip://开通小助手
                // viptype is 1 unless a tile click or a type-2 state response has changed it.
                mPresenter.buyVip(viptype);
                break;
        }
    }

    @Override
    public void getVipStateSuccess(VipStateModel data) {
        if (data != null) {
            // Types 0 and 1 both let the user toggle between the two tiles. The text set for type
            // 0 is always overwritten by the expiry check further down. Any other type attaches no
            // listeners and leaves viptype unchanged.
            if (data.getType() == 0) {
                vipState.setText("您尚未开通小助手");
                monthVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthVip.setBackgroundResource(R.drawable.red_light_biankuang);
                        yearsVip.setBackgroundResource(R.drawable.grey_light_biankuang);
                        viptype = 1;
                    }
                });
                yearsVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthVip.setBackgroundResource(R.drawable.grey_light_biankuang);
                        yearsVip.setBackgroundResource(R.drawable.red_light_biankuang);
                        viptype = 2;
                    }
                });
            } else if (data.getType() == 1) {
                monthVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthVip.setBackgroundResource(R.drawable.red_light_biankuang);
                        yearsVip.setBackgroundResource(R.drawable.grey_light_biankuang);
                        viptype = 1;
                    }
                });
                yearsVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monthVip.setBackgroundResource(R.drawable.grey_light_biankuang);
                        yearsVip.setBackgroundResource(R.drawable.red_light_biankuang);
                        viptype = 2;
                    }
                });
            } else if (data.getType() == 2) {
                // Type 2 forces the yearly tile and viptype 2, and the monthly tile only shows a
                // toast, so a type-2 member can only order the yearly plan.
                monthVip.setBackgroundResource(R.drawable.grey_light_biankuang);
                yearsVip.setBackgroundResource(R.drawable.red_light_biankuang);
                viptype = 2;
                monthVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("你只能续费年费小助手");
                    }
                });
            }
            //获取当前时间
            Date date = new Date();
            // Now is formatted and then parsed back with the same pattern, so sub-second precision
            // is dropped: 12:00:00.750 becomes a stamp ending in 000, which matches the
            // seconds-only expiry string.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time1 = sf.format(date);
            Log.e("time", time1);

            try {
                currentTime = dateToStamp(time1);
                currentStamp = Long.valueOf(currentTime);
                Log.e("qwqw", currentStamp + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                // The expiry string must follow the same yyyy-MM-dd HH:mm:ss pattern, or a
                // ParseException leaves expireStamp unset.
                vipTime = dateToStamp(data.getExpireTime());
                expireStamp = Long.valueOf(vipTime);
                Log.e("time", vipTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // an unparsable expire time counts as not opened
            if (expireStamp == null || currentStamp == null || expireStamp < currentStamp) {
                vipState.setText("您尚未开通小助手");
            } else {
                vipState.setText("到期时间 ： " + data.getExpireTime());

            }
        }
    }


    //时间转时间戳
    public static String dateToStamp(String s) throws ParseException {
        // Parses in the device's default time zone and returns epoch milliseconds as a decimal
        // string, which callers turn back into a number with Long.valueOf. It throws
        // ParseException when the text does not match the pattern.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    @Override
    public void buyVipSuccess(SingleMessage data) {

        Intent intent = new Intent(this, PaymentPageActivity.class);
        // The value goes in the intent's MIME type slot, not in an extra, so the receiver has to
        // read it with getType.
        intent.setType("2");
        // The order number is carried in the message text of the purchase result.
        intent.putExtra("vipOrderNumber", data.getMsg());
        intent.putExtra("vipType", viptype);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        // Any other message is ignored. A match repeats the state request, so the status text and
        // tiles are rebuilt.
        if (message.getMessage().equals("openVipSuccess")) {
            mPresenter.getVipState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from the presenter after super.onDestroy, and the bus registration
        // from onCreate is released next.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);

    }
}
