/*
 * Loads one page of hot broadcasts from RedPacketService and reports the HotBroadcastModel to the
 * view, storing the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetHotBroadcastContract;
import com.pelredor.six.push.model.HotBroadcastModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetHotBroadcastPresenter extends BasePresenter<GetHotBroadcastContract.View> implements GetHotBroadcastContract.Presenter {
    @Override
    public void getHotBroadcast(Integer page, Integer pageSize) {
        // The presenter keeps no paging state: the caller supplies page and pageSize each time,
        // and overlapping requests can each reach the view.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getHotBroadcast(page, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<HotBroadcastModel>(mView, false) {
                    @Override
                    public void onNext(HotBroadcastModel response) {
                        mView.getHotBroadcastSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
