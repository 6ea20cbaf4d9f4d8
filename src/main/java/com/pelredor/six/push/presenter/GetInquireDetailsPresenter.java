/*
 * Looks up one red packet's details by id through RedPacketService and passes the
 * InquireDetailsModel to the view; the subscription joins mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetInquireDetailsContract;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetInquireDetailsPresenter extends BasePresenter<GetInquireDetailsContract.View> implements GetInquireDetailsContract.Presenter{

    @Override
    public void selRedPacketDetails(String redPacketId) {
        // The only input is redPacketId, sent unchanged, and nothing is cached, so reopening the
        // same packet issues a new request.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .selRedPacketDetails(redPacketId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<InquireDetailsModel>(mView, false) {
                    @Override
                    public void onNext(InquireDetailsModel response) {
                        mView.selRedPacketDetailsSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
