/*
 * Signs a user in with a mobile number and password. onCreate makes the status bar transparent
 * with dark icons and registers the activity with RxBus. initDatas attaches a LoginPresenter and a
 * UserPresenter to this view. A login click checks the inputs and calls mobileLogin. When
 * socialLoginSuccess is called back, it stores the token and requests the user's details;
 * seluserInforDetailsSuccess then stores those, posts two RxBus events and opens MainActivity.
 * onDestroy releases both presenters and the RxBus registration.
 */
package com.pelredor.six.push.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.pelredor.six.push.contract.LoginContract;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.presenter.LoginPresenter;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.PhoneUtil;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * Login screen for mobile number and password. It implements both presenter contracts, but only
 * socialLoginSuccess and seluserInforDetailsSuccess do any work here. The other callbacks are
 * left empty.
 */
public class MobileLoginActivity extends BaseActivity implements LoginContract.View, UserContract.View {

    @BindView(R.id.write_mobile)
    EditText writeMobile;
    @BindView(R.id.write_password)
    EditText writePassword;
    @BindView(R.id.forget_password_button)
    TextView forgetPasswordButton;
    @BindView(R.id.login_button)
    TextView loginButton;
    /**
     * Both presenters are created in initDatas and released in onDestroy, which calls dropView on
     * them without a null check.
     */
    LoginContract.Presenter mPresenter;
    UserContract.Presenter userPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only exists from Lollipop (API 21), so only that call is guarded by
        // the version check.
        Window window = getWindow();
        //绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //透明全状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        //状态栏深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This registration is paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initDatas() {
        mPresenter = new LoginPresenter();
        mPresenter.takeView(this);
        userPresenter = new UserPresenter();
        userPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

        // Only afterTextChanged does any work; the other two callbacks just log. The watcher
        // changes only the button's background, not whether it can be clicked, so onViewClicked
        // still checks every input itself.
        writeMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // An empty field gets the huisebeijing background and any text gets
                // login_button_bacg. For example, deleting the last digit switches the button back
                // to huisebeijing.
                if (TextUtils.isEmpty(s)){
                    loginButton.setBackgroundResource(R.drawable.huisebeijing);
                }else {
                    loginButton.setBackgroundResource(R.drawable.login_button_bacg);
                }
            }
        });

    }


    /**
     * The binding class routes clicks on both buttons here. For login, the checks run in order and
     * stop at the first failure: empty number, a number rejected by PhoneUtil.isMobile, empty
     * password, then a password shorter than 6 characters. Only when all four pass is mobileLogin
     * called. For example, a valid number with the five-character password "abc12" shows the
     * length toast and sends nothing.
     */
    @OnClick({R.id.forget_password_button, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_button:
                startActivity(new Intent(MobileLoginActivity.this,ForgetPasswordActivity.class));
                break;
            case R.id.login_button:
                if (TextUtils.isEmpty(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else if (TextUtils.isEmpty(writePassword.getText().toString())) {
                    ToastUtils.showToast("请输入密码");
                }else if (writePassword.getText().toString().length() < 6){
                    ToastUtils.showToast("请输入6-16位字母和数字组成的密码");
                } else {
                    mPresenter.mobileLogin(writeMobile.getText().toString(), writePassword.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters and removes the RxBus registration made in onCreate.
        super.onDestroy();
        mPresenter.dropView();
        userPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void goToLogin(String openId, Integer type, String accessToken) {

    }

    /**
     * First step after signing in. The token is saved under "user" in the "good" preferences store
     * and also kept in App.user, then the details request is made. The screen stays open until
     * seluserInforDetailsSuccess runs.
     */
    @Override
    public void socialLoginSuccess(UserToken model) {
        ToastUtils.showToast("登录成功");
        new SharedPreferencesUtils(this, "good").setObject("user", model);
        App.user = model;
        userPresenter.seluserInforDetails();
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

    /**
     * Second step. The details go under "userdetails" in the "very" store and into
     * App.userDetails. Then "loginSuccess" and "refreshfriends" are posted on RxBus and
     * MainActivity is started. finish() ensures Back does not return to this screen.
     */
    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel selUserDetailsModel) {
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "very");
        sharedPreferencesUtils.setObject("userdetails", selUserDetailsModel);
        App.userDetails = selUserDetailsModel;
        RxBus.getDefault().post(new MessageEvent("loginSuccess"));
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        startActivity(new Intent(MobileLoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void changeUserInforSuccess(SingleMessage singleMessage) {

    }
}
