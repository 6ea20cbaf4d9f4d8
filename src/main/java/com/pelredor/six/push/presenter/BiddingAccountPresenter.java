/*
 * Binds a social account through a single LoginService request and forwards the returned UserToken
 * to the view, keeping the subscription in the presenter's shared mCompositeDisposable alongside
 * any others.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.demo.contract.BiddingAccountContract;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.SocialBindLoginParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class BiddingAccountPresenter extends BasePresenter<BiddingAccountContract.View> implements BiddingAccountContract.Presenter {

    @Override
    public void biddingAccount(SocialBindLoginParam params) {
        // A new LoginService proxy is built on each call through Retrofit's create, and
        // subscribeWith returns the subscriber itself so it can be registered in the composite.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .biddingAccount(params)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserToken>(mView, false) {
                    @Override
                    public void onNext(UserToken response) {
                        mView.biddingAccountSuccess(response);
                        // The view is notified before CustomSubscriber's own onNext runs.
                        super.onNext(response);
                    }
                }));
    }
}
