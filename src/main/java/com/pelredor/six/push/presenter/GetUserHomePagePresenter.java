/*
 * Loads a user's home page data by userId from RedPacketService and hands the
 * UserHomePageInforModel to the view, with the subscription stored in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetUserHomePageContract;
import com.pelredor.six.push.model.UserHomePageInforModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetUserHomePagePresenter extends BasePresenter<GetUserHomePageContract.View> implements GetUserHomePageContract.Presenter {
    @Override
    public void getUserHomePage(String userId) {
        // userId is sent as given and results are not cached, so each call issues a fresh request
        // and triggers another view callback.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getUserHomePage(userId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserHomePageInforModel>(mView, false) {
                    @Override
                    public void onNext(UserHomePageInforModel response) {
                        mView.getUserHomePageSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
