/*
 * Runs the account flows against LoginService: social login, mobile login, registration and
 * logout. All three sign-in paths end in the view's socialLoginSuccess with a UserToken, so the
 * view handles a token the same way whichever path produced it. Social login alone overrides
 * onError: an HTTP 301 sends the view to goToLogin with the social credentials instead of
 * reporting an error. Each subscription is added to mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.LoginContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.SocialLoginParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import retrofit2.HttpException;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void socialLogin(SocialLoginParam socialLoginParam) {
        // The subscriber below captures socialLoginParam and reads it again only if the request
        // fails with status 301.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .socialLogin(socialLoginParam)
                .compose(RxScheduler.<UserToken>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserToken>(mView, false) {

                    @Override
                    public void onNext(UserToken userToken) {
                        mView.socialLoginSuccess(userToken);
                        super.onNext(userToken);
                    }

                    // Only status 301 is handled here; every other failure goes on to
                    // CustomSubscriber's error handling.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // Worked cases: an HttpException with code 301 calls goToLogin and
                            // skips super.onError. Code 500 takes the inner else and reaches
                            // super.onError. An IOException is not an HttpException, so it goes to
                            // super.onError through the outer else.
                            int errorCode = ((HttpException) e).code();
                            if (errorCode == 301){
                                // Passes the failed request's openId, type and accessToken to the
                                // view; no error is reported in this case.
                                mView.goToLogin(socialLoginParam.getOpenId(), socialLoginParam.getType(), socialLoginParam.getAccessToken());
                            } else {
                                // Every other HTTP status goes to the base handler, which shows the
                                // server's message.
                                super.onError(e);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void logout() {
        // Logout, mobile login and register pass true as CustomSubscriber's second argument, while
        // social login passes false.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .logout()
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, true) {

                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.logoutSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }
                }));
    }

    @Override
    public void mobileLogin(String mobile, String password) {
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .mobileLogin(mobile, password)
                .compose(RxScheduler.<UserToken>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserToken>(mView, true) {

                    @Override
                    public void onNext(UserToken userToken) {
                        // Reuses socialLoginSuccess rather than a mobile-specific callback; mobile
                        // and password are forwarded without checks.
                        mView.socialLoginSuccess(userToken);
                        super.onNext(userToken);
                    }
                }));
    }

    @Override
    public void register(String mobile, String smsCode, String password) {
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .register(mobile, smsCode, password)
                .compose(RxScheduler.<UserToken>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserToken>(mView, true) {

                    @Override
                    public void onNext(UserToken userToken) {
                        // Registration also ends in socialLoginSuccess, so a successful sign-up is
                        // delivered to the view as a login token.
                        mView.socialLoginSuccess(userToken);
                        super.onNext(userToken);
                    }
                }));
    }
}
