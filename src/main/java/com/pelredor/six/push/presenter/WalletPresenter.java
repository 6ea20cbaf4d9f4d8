/*
 * Drives the wallet screen with three wallet-service requests: loading wallet information for a
 * time value, withdrawing money and paging through withdrawal records. Each method creates a
 * service proxy, applies RxScheduler's transformer and subscribes a CustomSubscriber tied to
 * mView. The result goes to a dedicated view callback before the base onNext. No state is kept
 * between calls, so page tracking for the records belongs to the caller.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.WalletContract;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.model.param.TakeMoneyOutParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    @Override
    public void getMoneyBagInfor(String time) {
        // time is passed to getMoneyBagInfor as given, with no null or empty check here.
        mCompositeDisposable.add(mRetrofit.create(Apis.WalletService.class).getMoneyBagInfor(time)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<UserMoneyBagInforModel>(mView,false) {
                    @Override
                    public void onNext(UserMoneyBagInforModel model) {
                        // The model passes unchanged to getMoneyBagInforSuccess and then to the
                        // base handler.
                        mView.getMoneyBagInforSuccess(model);
                        super.onNext(model);
                    }

                }));
    }

    @Override
    public void takeMoneyOut(TakeMoneyOutParam param) {
        // Each call starts a new withdrawal request, and nothing here blocks a second submission
        // while one is still in flight.
        mCompositeDisposable.add(mRetrofit.create(Apis.WalletService.class).takeMoneyOut(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,true) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.takeMoneyOutSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }

    @Override
    public void takeMoneyOutRecording(Integer page,Integer pageSize) {
        // page and pageSize are sent as given, with no range or null check here.
        mCompositeDisposable.add(mRetrofit.create(Apis.WalletService.class).takeMoneyOutRecording(page,pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<MoneyWithDrawRecordingModel>(mView,false) {
                    @Override
                    public void onNext(MoneyWithDrawRecordingModel model) {
                        // Each call yields one MoneyWithDrawRecordingModel, not a list, so joining
                        // successive pages on screen is the view's job.
                        mView.takeMoneyOutRecordingSuccess(model);
                        super.onNext(model);
                    }

                }));
    }
}
