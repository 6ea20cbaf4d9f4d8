/*
 * Handles VIP status and purchase through the VIP service. getVipState reads the current state,
 * and buyVip submits a purchase identified by an Integer. Neither call triggers the other, so a
 * caller that wants a refreshed state after buying must call getVipState again once buyVipSuccess
 * fires.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.VipContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.VipStateModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class VipPresenter extends BasePresenter<VipContract.View> implements VipContract.Presenter {

    @Override
    public void getVipState() {
        // The request takes no argument, and the VipStateModel is given to the view before
        // CustomSubscriber's onNext runs.
        mCompositeDisposable.add(mRetrofit.create(Apis.VipService.class).getVipState()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<VipStateModel>(mView,false) {
                    @Override
                    public void onNext(VipStateModel vipStateModel) {
                        mView.getVipStateSuccess(vipStateModel);
                        super.onNext(vipStateModel);
                    }

                }));
    }

    @Override
    public void buyVip(Integer param) {
        // The Integer is sent as given with no null check, so a boxed null reaches the service
        // call unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.VipService.class).buyVip(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.buyVipSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }
}
