/*
 * Resets a password by phone. The code button validates the number and asks GetPhoneCodePresenter
 * for a code of type 3. On success, a 60-second TimeCount locks that button and shows the seconds
 * left. The confirm button validates number, code and password and hands them to
 * PasswordPresenter; on success the result's message is shown and the screen closes. Both
 * presenters are attached in initDatas and detached in onDestroy, where a running timer is also
 * cancelled.
 */
package com.pelredor.six.push.activity.login;

import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetPhoneCodeContract;
import com.pelredor.six.push.contract.PasswordContract;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.presenter.GetPhoneCodePresenter;
import com.pelredor.six.push.presenter.PasswordPresenter;
import com.pelredor.six.push.utils.PhoneUtil;
import com.pelredor.six.push.utils.ToastUtils;

/**
 * 忘记密码：手机号收验证码，设置新密码。
 */
public class ForgetPasswordActivity extends BaseActivity implements GetPhoneCodeContract.View, PasswordContract.View {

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
    @BindView(R.id.write_password)
    EditText writePassword;
    @BindView(R.id.sure_button)
    TextView sureButton;

    /**
     * Attached with takeView in initDatas and released with dropView in onDestroy. The presenters
     * report back through the Success methods below.
     */
    GetPhoneCodeContract.Presenter mPresenter;
    PasswordContract.Presenter passwordPresenter;

    //计时器
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initDatas() {
        initToolBar("忘记密码", true);
        mPresenter = new GetPhoneCodePresenter();
        mPresenter.takeView(this);
        passwordPresenter = new PasswordPresenter();
        passwordPresenter.takeView(this);
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.get_code_button, R.id.sure_button})
    public void onViewClicked(View view) {
        // Read once for both buttons and not trimmed, so a number with surrounding spaces reaches
        // PhoneUtil.isMobile exactly as typed.
        String mobile = writeMobile.getText().toString();
        switch (view.getId()) {
            case R.id.get_code_button:
                // Checks stop at the first failure and show one toast. Only a non-empty number
                // that passes isMobile leads to a request.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(mobile)) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else {
                    AuthCodeParam param = new AuthCodeParam();
                    param.setMobile(mobile);
                    // 3：找回密码
                    param.setAuthCodeType(3);
                    mPresenter.getPhoneCode(param);
                }
                break;
            case R.id.sure_button:
                String password = writePassword.getText().toString();
                // The same number checks run first; then the code must be non-empty and the
                // password at least 6 characters. For example, "abc12" has length 5 and is
                // rejected.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneUtil.isMobile(mobile)) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else if (TextUtils.isEmpty(writeCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else if (password.length() < 6) {
                    ToastUtils.showToast("请输入6-16位字母和数字组成的密码");
                } else {
                    // The code is read again from the input rather than kept from the earlier
                    // request, so whatever is typed at this moment is sent.
                    passwordPresenter.mobileChangePassword(mobile, writeCode.getText().toString(), password);
                }
                break;
        }
    }

    @Override
    public void getPhoneCodeSuccess(GetCodeModel codeModel) {
        ToastUtils.showToast("验证码已发送至你的手机");
        // 60000 ms in total, with a tick every 1000 ms. Each tick shows whole seconds left by
        // integer division, so 59400 ms remaining shows 59.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void mobileChangePasswordSuccess(SingleMessage singleMessage) {
        // The toast shows the message carried in the result rather than a fixed string.
        ToastUtils.showToast(singleMessage.getMsg());
        finish();
    }

    /**
     * Required by PasswordContract.View. This screen only requests mobileChangePassword, so
     * nothing happens here.
     */
    @Override
    public void oldpwChangePasswordSuccess(SingleMessage singleMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // time is null if no code was ever sent. Cancelling stops onTick and onFinish from writing
        // to the button after destroy.
        if (time != null) time.cancel();
        // Pairs with the takeView calls in initDatas.
        mPresenter.dropView();
        passwordPresenter.dropView();
    }

    //计时器倒计时
    class TimeCount extends CountDownTimer {

        /**
         * An inner, non-static class, so each tick reaches the activity's getCodeButton directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button takes no clicks for the whole countdown, and a new
            // code can only be requested after onFinish.
            getCodeButton.setClickable(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "s 后重试");
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability once the full 60 seconds have run.
            getCodeButton.setText("重新获取");
            getCodeButton.setClickable(true);
        }
    }
}
