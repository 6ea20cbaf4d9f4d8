/*
 * Declares both sides of login. The Presenter, typed to this View through RxPresenter, starts
 * social login, mobile login, registration and logout. The View receives their outcomes.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.SocialLoginParam;

public class LoginContract {

    public interface View extends BaseView {
        void socialLoginSuccess(UserToken userToken);
        /**
         * socialLogin 收到 HTTP 301（账号未注册）时调用，带回 openId、type 和 accessToken。
         */
        void goToLogin(String openId, Integer type, String accessToken);
        void logoutSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<LoginContract.View> {
        void socialLogin(SocialLoginParam socialLoginParam);
        /**
         * 手机号密码登录和注册与第三方登录一样，用 socialLoginSuccess 回复。
         */
        void mobileLogin(String mobile, String password);
        void register(String mobile, String smsCode, String password);
        /**
         * Logout has its own reply, logoutSuccess, which carries a SingleMessage rather than a
         * token.
         */
        void logout();
    }

}
