/*
 * Fetches the money records of one red packet from RedPacketService and passes the
 * RedPacketMoneyRecordModel to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.RedPackageMoneyRecordContract;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class RedPackageMoneyRecordPresenter extends BasePresenter<RedPackageMoneyRecordContract.View> implements RedPackageMoneyRecordContract.Presenter {
    @Override
    public void redPackageMoneyRecord(String redPacketId) {
        // Only redPacketId is sent, without the redPacketType that the comment-list and sender
        // requests carry, and it is forwarded unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .redPackageMoneyRecord(redPacketId)
                .compose(RxScheduler.<RedPacketMoneyRecordModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<RedPacketMoneyRecordModel>(mView, false) {
                    @Override
                    public void onNext(RedPacketMoneyRecordModel moneyRecordModel) {
                        // The model reaches the view ahead of CustomSubscriber's onNext, through
                        // the only result callback here.
                        mView.redPackageMoneyRecordSuccess(moneyRecordModel);
                        super.onNext(moneyRecordModel);
                    }
                }));
    }
}
