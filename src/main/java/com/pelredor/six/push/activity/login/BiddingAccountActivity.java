/*
 * Lets a user coming from a third-party sign-in bind a mobile number to that account. The user
 * first requests a verification code, then submits the number and the code together with the
 * social account data carried in the launching Intent. Three presenters report back through this
 * activity's view callbacks. A successful bind stores the returned token and starts a user-details
 * fetch. Only when those details arrive are the login events broadcast and the main screen opened,
 * while a countdown stops the user from asking for another code for sixty seconds.
 */
package com.pelredor.six.push.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.App;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetPhoneCodeContract;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.demo.contract.BiddingAccountContract;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.model.param.SocialBindLoginParam;
import com.pelredor.six.push.presenter.BiddingAccountPresenter;
import com.pelredor.six.push.presenter.GetPhoneCodePresenter;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.PhoneUtil;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

public class BiddingAccountActivity extends BaseActivity implements GetPhoneCodeContract.View, BiddingAccountContract.View, UserContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_account;
    }

    /**
     * Left empty; the presenters are created and attached in initDatas instead.
     */
    @Override
    protected void initViews() {

    }

    /**
     * Each presenter gets this view in initDatas and drops it in onDestroy: mPresenter requests
     * codes, bindPresenter performs the bind, and userPresenter loads user details once the bind
     * has succeeded.
     */
    GetPhoneCodeContract.Presenter mPresenter;
    BiddingAccountContract.Presenter bindPresenter;
    UserContract.Presenter userPresenter;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.write_mobile)
    EditText writeMobile;
    @BindView(R.id.write_code)
    EditText writeCode;
    @BindView(R.id.get_code_button)
    TextView getCodeButton;
    @BindView(R.id.bidding_button)
    TextView biddingButton;

    //----------------三方-------------------
    int type;
    /**
     * These fields are copied from the launching Intent in initDatas and forwarded unchanged into
     * the bind request. A missing string extra leaves its field null, and a missing type defaults
     * to 0.
     */
    String openId;
    String deviceToken;
    String expireTime;
    String invitationCodeCode;
    String nickname;
    String userIcon;
    String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone at the end of onDestroy; keep the two together so the bus
        // does not go on referencing a destroyed activity.
        RxBus.getDefault().register(this);
        Window window = getWindow();
        // The window draws its own status bar background, so the transparent colour set below (API
        // 21 and up) shows through, and the light-status-bar flag asks for dark icons on it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("绑定账号", true);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        openId = intent.getStringExtra("openId");
        deviceToken = intent.getStringExtra("deviceToken");
        nickname = intent.getStringExtra("nickname");
        userIcon = intent.getStringExtra("userIcon");
        accessToken = intent.getStringExtra("accessToken");
        expireTime = intent.getStringExtra("expireTime");
        invitationCodeCode = intent.getStringExtra("invitationCodeCode");
        // Each takeView here has a matching dropView in onDestroy.
        mPresenter = new GetPhoneCodePresenter();
        mPresenter.takeView(this);
        bindPresenter = new BiddingAccountPresenter();
        bindPresenter.takeView(this);
        userPresenter = new UserPresenter();
        userPresenter.takeView(this);
    }

    /**
     * Both buttons share this handler and branch on the clicked view's id. The checks are chained
     * with else-if, so only the first failure is toasted and an empty number never reaches
     * PhoneUtil.isMobile.
     */
    @OnClick({R.id.get_code_button, R.id.bidding_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_button:
                if (TextUtils.isEmpty(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else {
                    AuthCodeParam param = new AuthCodeParam();
                    param.setMobile(writeMobile.getText().toString());
                    param.setAuthCodeType(2);
                    // The countdown starts only in getPhoneCodeSuccess, so a failed request leaves
                    // the button clickable for another try.
                    mPresenter.getPhoneCode(param);
                }
                break;
            case R.id.bidding_button:
                if (TextUtils.isEmpty(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else if (TextUtils.isEmpty(writeCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    // Combines the typed mobile and code with the third-party fields saved in
                    // initDatas; birthday, intro and remark go out as null.
                    SocialBindLoginParam param = new SocialBindLoginParam();
                    param.setAccessToken(accessToken);
                    param.setAuthCode(writeCode.getText().toString());
                    param.setAvatar(userIcon);
                    param.setBirthDay(null);
                    param.setDeviceToken(deviceToken);
                    param.setDeviceType(2);
                    param.setExpireTime(expireTime);
                    param.setIntro(null);
                    param.setInvitationCodeCode(invitationCodeCode);
                    param.setMobile(writeMobile.getText().toString());
                    param.setNickname(nickname);
                    param.setOpenId(openId);
                    param.setRemark(null);// 备注
                    param.setSex(0);//性别
                    param.setType(type);
                    // The reply arrives in biddingAccountSuccess, which continues the login chain.
                    bindPresenter.biddingAccount(param);
                }
                break;
        }
    }

    @Override
    public void getPhoneCodeSuccess(GetCodeModel model) {
        ToastUtils.showToast("验证码已发送至你的手机");
        // 60000 ms in 1000 ms steps gives about sixty onTick calls counting down the seconds
        // before onFinish makes the button usable again.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();
    }

    /**
     * Held so onDestroy can cancel a running countdown; it stays null until the first code is
     * sent.
     */
    private TimeCount time;

    /**
     * An inner, non-static class, so its callbacks can reach getCodeButton and the enclosing
     * activity as a Context.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button: clickable again and relabelled for a new request.
            getCodeButton.setTextColor(ContextCompat.getColor(BiddingAccountActivity.this,R.color.white));
            getCodeButton.setText("重新获取");
            getCodeButton.setTextColor(getResources().getColor(R.color.white));
            getCodeButton.setClickable(true);


        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clicks stay disabled while counting. The label uses integer division, so 59999 ms
            // left shows 59 and 999 ms shows 0.
            getCodeButton.setTextColor(ContextCompat.getColor(BiddingAccountActivity.this,R.color.white));
            getCodeButton.setClickable(false);
            getCodeButton.setText(millisUntilFinished / 1000 + "s 后重试");
        }
    }

    @Override
    public void biddingAccountSuccess(UserToken model) {
        ToastUtils.showToast("登录成功");
        // The token goes into the "good" preferences file under "user" and into App.user before
        // the details request starts, so the stored login exists even if that request fails.
        new SharedPreferencesUtils(this, "good").setObject("user", model);
        App.user = model;
        userPresenter.seluserInforDetails();
    }

    @Override
    public void changeUserInforSuccess(SingleMessage model) {

    }

    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel model) {
        // Details go into a separate "very" preferences file. The two RxBus events are posted only
        // after App.userDetails is set, so listeners reacting to them can read it.
        new SharedPreferencesUtils(this, "very").setObject("userdetails", model);
        App.userDetails = model;
        RxBus.getDefault().post(new MessageEvent("loginSuccess"));
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        startActivity(new Intent(BiddingAccountActivity.this, MainActivity.class));
        // finish removes this screen, so pressing back from MainActivity does not return to the
        // bind form.
        finish();
    }

    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel model) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel model) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent; cancelling stops pending ticks from touching
        // the button after the activity is destroyed.
        if (time != null) time.cancel();
        mPresenter.dropView();
        bindPresenter.dropView();
        userPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

}
