/*
 * Entry screen for signing in. The two social buttons run SocialAuth.authorize and pass the
 * returned user to socialLogin with type 2 or 1; the other two entries open the phone login and
 * registration screens. A successful social login saves the token, fetches and saves user details,
 * posts "loginSuccess" and "refreshfriends", opens MainActivity and closes. When goToLogin is
 * called instead, the account moves on to WriteInviteCodeActivity. The activity stays on RxBus
 * from onCreate to onDestroy.
 */
package com.pelredor.six.push.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.SocialAuth;

import com.pelredor.six.push.App;
import com.pelredor.six.push.MainActivity;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.base.BaseApplication;
import com.pelredor.six.push.contract.LoginContract;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.SocialLoginParam;
import com.pelredor.six.push.presenter.LoginPresenter;
import com.pelredor.six.push.presenter.UserPresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.SharedPreferencesUtils;
import com.pelredor.six.push.utils.ToastUtils;
import com.umeng.message.PushAgent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * 登录页：微信、QQ 登录，或进入手机号登录、注册。
 * 三方账号未注册时（socialLogin 回 301）转到填写邀请码页，再到绑定手机号页。
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, UserContract.View {

    /** socialLogin 的 type：1 QQ，2 微信 */
    private static final int TYPE_QQ = 1;
    private static final int TYPE_WECHAT = 2;

    @BindView(R.id.wechat_login)
    TextView wechatLogin;
    @BindView(R.id.qq_login)
    TextView qqLogin;
    @BindView(R.id.mobile_login)
    TextView mobileLogin;
    @BindView(R.id.register_text)
    TextView registerText;

    /**
     * Both presenters are attached in initDatas and released in onDestroy.
     */
    LoginContract.Presenter mPresenter;
    UserContract.Presenter userPresenter;

    /** 本次三方授权得到的用户，昵称、头像和过期时间要带到填写邀请码页 */
    SocialAuth.User socialUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 退出登录后登录页是唯一的页面：先关掉其余的页面（此时本页还不在页面栈里）
        BaseApplication.finishAllActivity();
        // Registered after super.onCreate and unregistered in onDestroy.
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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

    }

    @OnClick({R.id.wechat_login, R.id.qq_login, R.id.mobile_login, R.id.register_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_login:
                // Each lambda supplies its own type constant, so each button must pass the
                // matching one.
                SocialAuth.authorize(SocialAuth.WECHAT, user -> socialLogin(user, TYPE_WECHAT));
                break;
            case R.id.qq_login:
                SocialAuth.authorize(SocialAuth.QQ, user -> socialLogin(user, TYPE_QQ));
                break;
            case R.id.mobile_login:
                startActivity(new Intent(this, MobileLoginActivity.class));
                break;
            case R.id.register_text:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
        }
    }

    /**
     * Stores the authorized user first, because goToLogin reads nickname, avatar and expireTime
     * from socialUser rather than from its parameters.
     */
    private void socialLogin(SocialAuth.User user, int type) {
        socialUser = user;
        SocialLoginParam param = new SocialLoginParam();
        param.setOpenId(user.openId);
        param.setType(type);
        param.setAccessToken(user.accessToken);
        param.setNickname(user.nickname);
        param.setAvatar(user.avatar);
        mPresenter.socialLogin(param);
    }

    /**
     * 三方账号还没注册：填写邀请码，再绑定手机号。
     */
    @Override
    public void goToLogin(String openId, Integer type, String accessToken) {
        Intent intent = new Intent(this, WriteInviteCodeActivity.class);
        // type arrives boxed and is unboxed here, so the next screen gets an int extra.
        intent.putExtra("type", type.intValue());
        intent.putExtra("openId", openId);
        // The push registration id goes along as the device token.
        intent.putExtra("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        intent.putExtra("username", socialUser.nickname);
        intent.putExtra("userhead", socialUser.avatar);
        intent.putExtra("accessToken", accessToken);
        // expireTime is passed as its String form, so the receiver must read a String extra.
        intent.putExtra("expireTime", String.valueOf(socialUser.expireTime));
        startActivity(intent);
    }

    @Override
    public void socialLoginSuccess(UserToken userToken) {
        ToastUtils.showToast("登录成功");
        // The token is written to the "good" preferences file under "user", and to App.user,
        // before the details request is made.
        new SharedPreferencesUtils(this, "good").setObject("user", userToken);
        App.user = userToken;
        userPresenter.seluserInforDetails();
    }

    @Override
    public void seluserInforDetailsSuccess(SelUserDetailsModel selUserDetailsModel) {
        // Details go to a separate "very" preferences file under "userdetails".
        new SharedPreferencesUtils(this, "very").setObject("userdetails", selUserDetailsModel);
        App.userDetails = selUserDetailsModel;
        // "loginSuccess" also reaches this activity's own onMessageEvent, since it is registered
        // on the bus. MainActivity is opened before finish.
        RxBus.getDefault().post(new MessageEvent("loginSuccess"));
        RxBus.getDefault().post(new MessageEvent("refreshfriends"));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 从手机号登录、注册或绑定手机号页登录成功后，登录页也关掉。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this exact message closes the screen; other messages are ignored.
        if (event.getMessage().equals("loginSuccess")) {
            finish();
        }
    }

    /**
     * These remaining UserContract.View callbacks are required by the interface and do nothing on
     * this screen.
     */
    @Override
    public void logoutSuccess(SingleMessage singleMessage) {

    }

    @Override
    public void inviteCodeInquireUserSuccess(InviteCodeModel inviteCodeModel) {

    }

    @Override
    public void changeUserInforSuccess(SingleMessage singleMessage) {

    }

    @Override
    public void selInvitedUserByIdSuccess(InvitedUserByIdModel invitedUserByIdModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so the bus stops delivering events to this destroyed
        // activity.
        mPresenter.dropView();
        userPresenter.dropView();
        RxBus.getDefault().unregister(this);
    }
}
