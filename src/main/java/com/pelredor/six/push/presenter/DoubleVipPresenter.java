/*
 * Reads the current doubling status and buys the double VIP through DoubleVipService, each as its
 * own request whose result goes to a matching view callback. The two calls share no state. After
 * buyDoubleVip only a SingleMessage comes back, so showing the new status takes another
 * getCurrentDouble call.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.DoubleVipContract;
import com.pelredor.six.push.model.CurrentDoubleModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.MultipleParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class DoubleVipPresenter extends BasePresenter<DoubleVipContract.View> implements DoubleVipContract.Presenter {
    @Override
    public void getCurrentDouble() {
        mCompositeDisposable.add(mRetrofit.create(Apis.DoubleVipService.class)
                .getCurrentDouble()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CurrentDoubleModel>(mView, false) {
                    @Override
                    public void onNext(CurrentDoubleModel response) {
                        mView.getCurrentDoubleSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void buyDoubleVip(MultipleParam params) {
        // params is passed straight to the service, and its contents are not checked here.
        mCompositeDisposable.add(mRetrofit.create(Apis.DoubleVipService.class)
                .buyDoubleVip(params)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        // The view callback runs before CustomSubscriber's onNext, matching the
                        // other presenters.
                        mView.buyDoubleVipSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
