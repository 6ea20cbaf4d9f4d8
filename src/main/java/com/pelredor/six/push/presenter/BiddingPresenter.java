/*
 * Drives the bidding screens with four independent RedPacketService requests: paging the bidding
 * list by city, releasing a bid, raising a bid's price and loading one bid's details. Each method
 * builds the Retrofit call, applies the shared RxScheduler transformer, subscribes with a
 * CustomSubscriber whose onNext reports to the matching view callback, and stores the subscription
 * in mCompositeDisposable. No state passes between the methods, so they can be called in any
 * order.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.BiddingContract;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.BiddingAddPriceParam;
import com.pelredor.six.push.model.param.ReleaseBiddingParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class BiddingPresenter extends BasePresenter<BiddingContract.View> implements BiddingContract.Presenter {
    @Override
    public void selBiddingList(String city, Integer page, Integer pageSize) {
        // city, page and pageSize are passed to the service unchanged, with no defaults or range
        // checks here, so a null Integer reaches the service call as null.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .selBiddingList(city, page, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<BiddingListModel>(mView, false) {
                    @Override
                    public void onNext(BiddingListModel response) {
                        // Only onNext is overridden, so errors and completion are left entirely to
                        // CustomSubscriber.
                        mView.selBiddingListSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void releaseBidding(ReleaseBiddingParam biddingParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .releaseBidding(biddingParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.releaseBiddingSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void createbiddingplus(BiddingAddPriceParam biddingAddPriceParam) {
        // The view receives only the server's SingleMessage, not refreshed bid details, so showing
        // the new price takes a separate getBiddingDetails call.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .createbiddingplus(biddingAddPriceParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.createbiddingplusSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void getBiddingDetails(String biddingId) {
        // Each call opens a new subscription even if one for the same biddingId is still pending,
        // and each result reaches the view on its own.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getBiddingDetails(biddingId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<BiddingDetailsModel>(mView, false) {
                    @Override
                    public void onNext(BiddingDetailsModel response) {
                        mView.getBiddingDetailsSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
