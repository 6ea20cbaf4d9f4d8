/*
 * Changes the account password through LoginService in one of two ways: with a mobile number and
 * SMS code, or with the old password. The two methods are independent requests. Each reports to
 * its own view callback and keeps its subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.PasswordContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class PasswordPresenter  extends BasePresenter<PasswordContract.View> implements PasswordContract.Presenter {

    @Override
    public void mobileChangePassword(String mobile, String smsCode, String newPassword) {
        // mobile, smsCode and newPassword are sent unchanged; nothing here compares or validates
        // them.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .mobileChangePassword(mobile, smsCode, newPassword)
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {

                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.mobileChangePasswordSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }
                }));
    }

    @Override
    public void oldpwChangePassword(String oldPassword, String newPassword) {
        // oldPassword and newPassword go to the service as given; this method does not check that
        // they differ.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .oldpwChangePassword(oldPassword, newPassword)
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {

                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        // Reported separately from the SMS route, so the view can tell which kind
                        // of change succeeded.
                        mView.oldpwChangePasswordSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }
                }));
    }
}
