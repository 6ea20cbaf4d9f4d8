/*
 * Registers a new account with a mobile number, SMS code and password, then signs the user in. The
 * code button checks the number and asks GetPhoneCodePresenter for a code of type 1. On success, a
 * TimeCount shows a 60-second countdown on the button. The register button passes the number, code
 * and password to LoginPresenter.register. When socialLoginSuccess is called back, it stores the
 * token and requests the details; seluserInforDetailsSuccess stores them, posts RxBus events and
 * opens MainActivity. All three presenters are attached in initDatas and dropped in onDestroy.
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
import com.pelredor.six.push.contract.LoginContract;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.presenter.GetPhoneCodePresenter;
import com.pelredor.six.push.presenter.LoginPresenter;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.PhoneUtil;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * Registration screen. It requests an SMS code for the entered number and shows a 60-second
 * countdown on the code button, then registers with the code and password and signs in.
 */
public class RegisteredActivity extends BaseActivity implements GetPhoneCodeContract.View, LoginContract.View, UserContract.View {

    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.write_mobile)
    EditText writeMobile;
    @BindView(R.id.write_password)
    EditText writePassword;
    @BindView(R.id.write_code)
    EditText writeCode;
    @BindView(R.id.get_code_button)
    TextView getCodeButton;
    @BindView(R.id.register_button)
    TextView registerButton;

    //计时器
    private TimeCount time;

    /**
     * One presenter per contract this activity implements. Each is created in initDatas and
     * released in onDestroy.
     */
    GetPhoneCodeContract.Presenter mPresenter;
    LoginContract.Presenter loginPresenter;
    UserContract.Presenter userPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //透明全状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("注册",true);
        mPresenter = new GetPhoneCodePresenter();
        mPresenter.takeView(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.takeView(this);
        userPresenter = new UserPresenter();
        userPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

    }


    @OnClick({R.id.get_code_button, R.id.register_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_button:
                // The number must be non-empty and pass PhoneUtil.isMobile. Only then is an
                // AuthCodeParam built and sent, so a rejected number starts no countdown.
                if (TextUtils.isEmpty(writeMobile.getText().toString())){
                    ToastUtils.showToast("请输入手机号");
                }else if (!PhoneUtil.isMobile(writeMobile.getText().toString())){
                    ToastUtils.showToast("请输入正确格式的手机号");
                }else {
                    AuthCodeParam authCodeParam = new AuthCodeParam();
                    authCodeParam.setMobile(writeMobile.getText().toString());
                    authCodeParam.setAuthCodeType(1);
                    mPresenter.getPhoneCode(authCodeParam);
                }
                break;
            case R.id.register_button:
                // Sends the three fields' current text to register. The result arrives through
                // socialLoginSuccess.
                loginPresenter.register(writeMobile.getText().toString(), writeCode.getText().toString(), writePassword.getText().toString());
                break;
        }
    }

    /**
     * The countdown starts only after the server answers, not when the button is tapped. It runs
     * 60000 ms and ticks every 1000 ms, and the button cannot be clicked until it finishes.
     */
    @Override
    public void getPhoneCodeSuccess(GetCodeModel codeModel) {
        ToastUtils.showToast(codeModel.getMessage());
        //倒计时60s
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is set only after a successful code request, so it can be null here. Cancelling
        // stops later ticks from updating the button after the activity is gone.
        if (time != null) time.cancel();
        mPresenter.dropView();
        loginPresenter.dropView();
        userPresenter.dropView();
    }

    /**
     * Same two-step sign-in as the mobile login screen: the token is saved under "user" in the
     * "good" store and kept in App.user, then the details are requested.
     */
    @Override
    public void socialLoginSuccess(UserToken model) {
        ToastUtils.showToast("注册成功");
        new SharedPreferencesUtils(this, "good").setObject("user", model);
        App.user = model;
        userPresenter.seluserInforDetails();
    }

    /**
     * Saves the details under "userdetails" in the "very" store and in App.userDetails, and posts
     * "loginSuccess" and "refreshfriends". It then opens MainActivity and finishes, so Back does
     * not return to registration.
     */
    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel model) {
        new SharedPreferencesUtils(this, "very").setObject("userdetails", model);
        App.userDetails = model;
        RxBus.getDefault().post(new MessageEvent("loginSuccess"));
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        startActivity(new Intent(RegisteredActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void goToLogin(String openId, Integer type, String accessToken) {

    }

    @Override
    public void logoutSuccess(SingleMessage singleMessage) {

    }

    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel inviteCodeModel) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel invitedUserByIdModel) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage singleMessage) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    //计时器倒计时
    class TimeCount extends CountDownTimer {

        /**
         * millisInFuture is the total length and countDownInterval is the gap between onTick
         * calls. getPhoneCodeSuccess passes 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The seconds left use integer division. For example, 42,500 ms remaining gives 42500 /
         * 1000 = 42, so the button reads "42s 后重试". The button is also made unclickable on every
         * tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setTextColor(ContextCompat.getColor(RegisteredActivity.this, R.color.white));
            getCodeButton.setClickable(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "s 后重试");
        }

        /**
         * Restores the retry label and makes the button clickable again, so another code can be
         * requested.
         */
        @Override
        public void onFinish() {
            getCodeButton.setTextColor(ContextCompat.getColor(RegisteredActivity.this, R.color.white));
            getCodeButton.setText("重新获取");
            getCodeButton.setTextColor(getResources().getColor(R.color.white));
            getCodeButton.setClickable(true);
        }
    }
}
