/*
 * Screen that lets the user in App.userDetails buy or renew a red-envelope multiplier of 2 or 4,
 * and shows whether the current one has expired. initDatas attaches a DoubleVipPresenter and asks
 * it for the current state, which comes back through getCurrentDoubleSuccess; that callback sets
 * the shared field multiple, the option highlights, the button text and the status line. Tapping
 * the open button sends multiple to buyDoubleVip, and buyDoubleVipSuccess then opens
 * PaymentPageActivity with the returned message and the same multiple. An RxBus message
 * "openVipSuccess" repeats the state request, so onCreate registers with RxBus and onDestroy
 * unregisters and drops the presenter view.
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
import com.pelredor.six.push.contract.DoubleVipContract;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.CurrentDoubleModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.MultipleParam;
import com.pelredor.six.push.presenter.DoubleVipPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RedEnvelopeDoubleActivity extends BaseActivity implements DoubleVipContract.View {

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
    @BindView(R.id.vip_er_text)
    TextView vipErText;
    @BindView(R.id.vip_image)
    ImageView vipImage;
    @BindView(R.id.vip_si_text)
    TextView vipSiText;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.twice_double)
    RelativeLayout twiceDouble;
    @BindView(R.id.year_money)
    TextView yearMoney;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.fourth_double)
    RelativeLayout fourthDouble;
    @BindView(R.id.textlabel)
    TextView textlabel;
    @BindView(R.id.buy_protocol_button)
    TextView buyProtocolButton;
    @BindView(R.id.open_button)
    TextView openButton;
    /**
     * Created and attached in initDatas and detached in onDestroy; the click handler and the RxBus
     * handler both call it, so they depend on initDatas having run first.
     */
    DoubleVipContract.Presenter mPresenter;
    /**
     * Multiplier to buy: 2 or 4 once getCurrentDoubleSuccess has run, and the int default 0 before
     * that; the option click listeners change it, and both buyDoubleVip and the payment intent
     * read it.
     */
    int multiple;
    /**
     * Epoch milliseconds of now and of the expiry time, compared in getCurrentDoubleSuccess to
     * choose the status text.
     */
    Long aaaa,bbbb;
    /**
     * Decimal-string forms of aaaa and bbbb, as returned by dateToStamp.
     */
    String currentTime,vipTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope_double;
    }

    @Override
    protected void initDatas() {
        initToolBar("开通红包翻倍", true);
        mPresenter = new DoubleVipPresenter();
        mPresenter.takeView(this);
        // The answer arrives in getCurrentDoubleSuccess, which fills the option views and the
        // status line.
        mPresenter.getCurrentDouble();
    }

    @Override
    protected void initViews() {
        // TextUtils.isEmpty covers both null and empty, so either case falls back to the bundled
        // default avatar; an empty nickname leaves the layout's own text in place.
        if (TextUtils.isEmpty(App.userDetails.getAvatar())) {
            ImageLoader.loadImage(this, R.mipmap.userhead, userHead);
        } else {
            ImageLoader.loadImage(this, App.userDetails.getAvatar(), userHead);
        }
        if (!TextUtils.isEmpty(App.userDetails.getNickname())) {
            userName.setText(App.userDetails.getNickname());
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //需要设置这个才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        //设置状态栏字体颜色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration lets onMessageEvent receive bus messages; onDestroy undoes it.
        RxBus.getDefault().register(this);
    }

    @OnClick({R.id.buy_protocol_button, R.id.open_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_protocol_button:
                startActivity(new Intent(this,BuyProtocolActivity.class));
                break;
            case R.id.open_button:
                // Sends whatever multiple holds at tap time: the value from the last server
                // response or from the last option tap.
                MultipleParam param = new MultipleParam();
                param.setMultiple(multiple);
                mPresenter.buyDoubleVip(param);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the presenter attach from initDatas and the bus registration from onCreate before
        // the activity itself is torn down.
        mPresenter.dropView();
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void getCurrentDoubleSuccess(CurrentDoubleModel model) {
        // A current multiple of 2 or 4 means renewal only: that option is highlighted, multiple is
        // fixed to it, and tapping the other option only shows a toast. Any other value, such as
        // 0, is a first purchase that defaults to 2 and lets both options switch the highlight and
        // multiple.
        if (model.getMultiple() == 2) {
            multiple = 2;
            openButton.setText("立即续费");
            twiceDouble.setBackgroundResource(R.drawable.red_light_biankuang);
            fourthDouble.setBackgroundResource(R.drawable.grey_light_biankuang);
            fourthDouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("你只能续费2倍翻倍");
                }
            });
        } else if (model.getMultiple() == 4) {
            multiple = 4;
            openButton.setText("立即续费");
            twiceDouble.setBackgroundResource(R.drawable.grey_light_biankuang);
            fourthDouble.setBackgroundResource(R.drawable.red_light_biankuang);
            twiceDouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("你只能续费4倍翻倍");
                }
            });
        } else {
            multiple=2;
            openButton.setText("立即开通");
            twiceDouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twiceDouble.setBackgroundResource(R.drawable.red_light_biankuang);
                    fourthDouble.setBackgroundResource(R.drawable.grey_light_biankuang);
                    multiple = 2;
                }
            });
            fourthDouble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    twiceDouble.setBackgroundResource(R.drawable.grey_light_biankuang);
                    fourthDouble.setBackgroundResource(R.drawable.red_light_biankuang);
                    multiple = 4;
                }
            });
        }
        // Now is formatted to the seconds pattern and parsed back, so aaaa holds whole seconds in
        // milliseconds: a clock at 12:00:00.750 gives the millisecond value of 12:00:00.000.
        Date date = new Date();
        SimpleDateFormat newTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = newTime.format(date);
        Log.e("time",time);
        try {
            currentTime = dateToStamp(time);
            aaaa=Long.valueOf(currentTime);
            Log.e("当前系统时间","" + aaaa);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
           // The expiry string must match yyyy-MM-dd HH:mm:ss in the device time zone; on
           // ParseException the error is only printed, and vipTime and bbbb keep their earlier
           // values.
           vipTime=dateToStamp(model.getExpireTime());
            bbbb=Long.valueOf(vipTime);
            Log.e("time",vipTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An expiry earlier than now shows the not-opened text; otherwise the text names the 2 or
        // 4 multiplier with the raw expiry string, and any other multiplier leaves the text as it
        // was.
        if (bbbb<aaaa){
            vipState.setText("您尚未开通红包翻倍");
        }else if(model.getMultiple()==2){
            vipState.setText("2倍翻倍到期时间 ： " + model.getExpireTime());

        }else if(model.getMultiple()==4){
            vipState.setText("4倍翻倍到期时间 ： " + model.getExpireTime());
        }
    }

    /**
     * Parses s with the pattern in the default time zone and returns its epoch milliseconds as a
     * decimal string; for example "1970-01-01 08:00:00" in a UTC+8 zone gives "0". A string that
     * does not match the pattern throws ParseException to the caller.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        //设置时间模版
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取Date
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    @Override
    public void buyDoubleVipSuccess(SingleMessage message) {
        Intent intent = new Intent(RedEnvelopeDoubleActivity.this, PaymentPageActivity.class);
        // Besides this type string, the intent carries the response's message text under
        // "doubleVipOrder" and the chosen multiplier under "multiple".
        intent.setType("7");
        intent.putExtra("doubleVipOrder", message.getMsg());
        intent.putExtra("multiple",multiple);
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so it may touch views; only the "openVipSuccess" message reloads
     * the current state, which repaints this screen through getCurrentDoubleSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("openVipSuccess")) {
            mPresenter.getCurrentDouble();
        }
    }
}
