/*
 * Settings screen that sends each row click to another screen, starts an upgrade check, or logs
 * out through a LoginContract presenter. initDatas creates the presenter and attaches this view,
 * and onViewClicked dispatches clicks by view id. The presenter answers a logout with
 * logoutSuccess, which wipes the in-memory user in App and the stored "user" preference, then
 * hands over to LoginActivity. mPresenter is null until initDatas runs, so the logout click and
 * onDestroy both depend on that call having happened first.
 */
package com.pelredor.six.push.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.login.ChangePasswordActivity;
import com.pelredor.six.push.activity.login.LoginActivity;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.LoginContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.presenter.LoginPresenter;
import com.tencent.bugly.beta.Beta;

public class SettingsActivity extends BaseActivity implements LoginContract.View {
    /**
     * Set only in initDatas; it receives this activity as its view so it can call back
     * logoutSuccess and the other LoginContract.View methods.
     */
    LoginContract.Presenter mPresenter;

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.personal_information_layout)
    RelativeLayout personalInformationLayout;
    @BindView(R.id.change_password_layout)
    RelativeLayout changePasswordLayout;
    @BindView(R.id.push_notifications_layout)
    RelativeLayout pushNotificationsLayout;
    @BindView(R.id.opinion_feedback_layout)
    RelativeLayout opinionFeedbackLayout;
    @BindView(R.id.terms_protocol_layout)
    RelativeLayout termsProtocolLayout;
    @BindView(R.id.about_us_layout)
    RelativeLayout aboutUsLayout;
    @BindView(R.id.login_out_button)
    TextView loginOutButton;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.jcgx_layout)
    RelativeLayout jcgxLayout;
    /**
     * Holds the popup built by showDialog so the close button's listener can dismiss that same
     * instance.
     */
    private CustomPopWindow mCustomPopWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window paint behind the status bar, makes the bar transparent on API 21 and up,
        // and the light-status-bar flag asks for dark status-bar icons.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // The presenter is built here and attached with takeView before any click can reach it, so
        // callbacks from a logout land on this activity.
        initToolBar("设置", true);
        mPresenter = new LoginPresenter();
        mPresenter.takeView(this);
    }


    /**
     * One handler for all eight rows, with the view id selecting the branch; the binding class
     * wraps it in a debounced listener, so rapid repeated taps are filtered.
     */
    @OnClick({R.id.personal_information_layout, R.id.change_password_layout, R.id.push_notifications_layout, R.id.opinion_feedback_layout, R.id.terms_protocol_layout, R.id.about_us_layout,
            R.id.login_out_button, R.id.jcgx_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jcgx_layout:
                // Asks the Bugly Beta library to check for an app upgrade; nothing else on this
                // screen changes.
                Beta.checkUpgrade();
                break;
            case R.id.personal_information_layout:
                startActivity(new Intent(this, EditInformationActivity.class));
                break;
            case R.id.change_password_layout:
                startActivity(new Intent(this, ChangePasswordActivity.class));

                break;
            case R.id.push_notifications_layout:
                startActivity(new Intent(this, PushNotificationsSettingsActivity.class));

                break;
            case R.id.opinion_feedback_layout:
                startActivity(new Intent(this, OpinionFeedbackActivity.class));

                break;
            case R.id.terms_protocol_layout:
                startActivity(new Intent(this, TermsProtocolActivity.class));

                break;
            case R.id.about_us_layout:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.login_out_button:
                // Nothing is cleared here; local cleanup waits for the presenter's logoutSuccess
                // callback, so a request that never reaches it leaves App.user and the stored
                // preference as they were.
                mPresenter.logout();
                break;
        }
    }

    /**
     * Builds a centered popup from game_success_dialog with the background dimmed to alpha 0.5;
     * touching outside does not dismiss it, so only its close button does.
     */
    private void showDialog() {
        View contentView =
                LayoutInflater.from(mContext).inflate(R.layout.game_success_dialog, null);
        ImageView closeButton = contentView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        mCustomPopWindow =
                new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView).setAnimationStyle(R.style.mypopwindow_anim_style)
                        .enableBackgroundDark(true)//弹出popWindow时，背景变暗
                        .enableOutsideTouchableDissmiss(false)//是否点击外部取消弹窗
                        .setBgDarkAlpha(0.5f) // 控制亮度
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() { // 弹窗消失监听
                                Log.e("TAG", "onDismiss");
                            }
                        })
                        .create()
                        .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The view is dropped after super.onDestroy so the presenter no longer holds this activity
        // as its view.
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public void goToLogin(String openId, Integer type, String accessToken) {

    }

    @Override
    public void logoutSuccess(SingleMessage model) {
        // Clearing the static user fields first means any code that reads App.user after this
        // point sees no signed-in user.
        App.userDetails = null;
        App.user = null;
        // Only the "user" key is removed, and other entries in "good" stay.
        SharedPreferences.Editor edit = getSharedPreferences("good", MODE_PRIVATE).edit();
        edit.remove("user");
        // commit writes synchronously, so the removal is stored before LoginActivity starts.
        edit.commit();
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen so Back from the login screen does not return to settings.
        finish();
    }

    @Override
    public void socialLoginSuccess(UserToken userToken) {

    }
}
