/*
 * Lets a user change the password by entering the old one and then the new one twice. The confirm
 * button checks the fields in order and toasts the first problem it finds. Only when all three
 * fields are filled and both new entries match does it send the old and new passwords to
 * PasswordPresenter. The server's reply message is shown in oldpwChangePasswordSuccess, and the
 * screen stays open afterwards.
 */
package com.pelredor.six.push.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.PasswordContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.PasswordPresenter;
import com.pelredor.six.push.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity implements PasswordContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * Created and attached in initViews, detached in onDestroy.
     */
    PasswordContract.Presenter mPresenter;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.old_password_edittext)
    EditText oldPasswordEdittext;
    @BindView(R.id.new_password_edittext)
    EditText newPasswordEdittext;
    @BindView(R.id.new_password_again_edittext)
    EditText newPasswordAgainEdittext;
    @BindView(R.id.sure_button)
    Button sureButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent (API 21 and up) with the light flag asking for dark
        // icons.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("修改密码", true);
    }

    @Override
    protected void initViews() {
        mPresenter = new PasswordPresenter();
        mPresenter.takeView(this);
    }


    /**
     * Only one id is bound, so the switch has a single case.
     */
    @OnClick(R.id.sure_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_button:
                if(TextUtils.isEmpty(oldPasswordEdittext.getText().toString())){
                    ToastUtils.showToast("请输入旧密码");
                }else if(TextUtils.isEmpty(newPasswordEdittext.getText().toString())){
                    ToastUtils.showToast("请输入新密码");
                }else if(TextUtils.isEmpty(newPasswordAgainEdittext.getText().toString())){
                    ToastUtils.showToast("请再次输入新密码");
                }else if(!newPasswordEdittext.getText().toString().equals(newPasswordAgainEdittext.getText().toString())){
                    ToastUtils.showToast("两次密码输入的不一致");
                }else{
                    // Either new-password field could be sent here, since the check above proved
                    // them equal.
                    mPresenter.oldpwChangePassword(oldPasswordEdittext.getText().toString(),newPasswordAgainEdittext.getText().toString());
                }
                break;
        }
    }

    @Override
    public void mobileChangePasswordSuccess(SingleMessage model) {

    }

    @Override
    public void oldpwChangePasswordSuccess(SingleMessage model) {
        // Shows whatever message the reply carries; the fields are not cleared and the activity is
        // not closed.
        ToastUtils.showToast(model.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in initViews.
        mPresenter.dropView();
    }

}
