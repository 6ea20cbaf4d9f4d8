/*
 * Submits two kinds of red-packet send requests, a broadcast and a game red packet, to the
 * red-packet service. Both follow one path: build a service proxy, apply RxScheduler's shared
 * transformer, subscribe a CustomSubscriber tied to mView, report success to the view, then defer
 * to the base subscriber. The methods differ only in endpoint, view callback and the flag given to
 * CustomSubscriber.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.SendRedPacketContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class SendRedPacketPresenter extends BasePresenter<SendRedPacketContract.View> implements SendRedPacketContract.Presenter{

    @Override
    public void sendBroadcast(SendBroadcastParam param) {
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class).sendBroadcast(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,true) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.sendBroadcastSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }

    @Override
    public void sendGameRedPacket(SendGameRedPacketParam param) {
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class).sendGameRedPacket(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        // The SingleMessage is forwarded without inspection, so reading its
                        // content is left to the view.
                        mView.sendGameRedPacketSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }
}
