/*
 * Sends a single RedPacketService disenablePerson request for a userId and passes the
 * SingleContent reply to the view, keeping the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.DisenablePersonContract;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class DisenablePersonPresenter extends BasePresenter<DisenablePersonContract.View> implements DisenablePersonContract.Presenter {
    @Override
    public void disenablePerson(String userId) {
        // The result type here is SingleContent rather than the SingleMessage most neighbouring
        // actions return, so the view callback must accept that type.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .disenablePerson(userId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleContent>(mView, false) {
                    @Override
                    public void onNext(SingleContent response) {
                        mView.disenablePersonSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
