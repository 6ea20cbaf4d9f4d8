/*
 * Fetches a page of the user's red packets from RedPacketService, filtered by healthStatus and
 * keyword, and passes the result to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.MyRedPacketContract;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class MyRedPacketPresenter extends BasePresenter<MyRedPacketContract.View> implements MyRedPacketContract.Presenter {
    @Override
    public void myRedPacketList(Integer pageNum, Integer pageSize, Integer healthStatus, String keyword) {
        // All four arguments go to the service as given; nothing here checks keyword for null or
        // trims it.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .myRedPacketList(pageNum, pageSize, healthStatus, keyword)
                .compose(RxScheduler.<MyRedPcketModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<MyRedPcketModel>(mView, false) {
                    @Override
                    public void onNext(MyRedPcketModel myRedPcketModel) {
                        // myRedPacketListSuccess runs before CustomSubscriber's onNext and is the
                        // only result path for this request.
                        mView.myRedPacketListSuccess(myRedPcketModel);
                        super.onNext(myRedPcketModel);
                    }
                }));
    }
}
