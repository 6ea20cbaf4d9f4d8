/*
 * Drives the red-packet screens with four RedPacketService calls: the packets to show on the map,
 * the sender of one packet, a packet's details, and the result of a game packet. Every call
 * follows the same path: a service from mRetrofit, RxScheduler's IO-to-main transformer, a
 * CustomSubscriber bound to mView, and registration in mCompositeDisposable. The calls do not
 * depend on each other. Each reply goes to its own Success method on the view before
 * CustomSubscriber's onNext runs.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.InquireRedPacketContract;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.model.param.GameForResultParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class InquireRedPacketPresenter extends BasePresenter<InquireRedPacketContract.View> implements InquireRedPacketContract.Presenter {
    @Override
    public void inquireMapRedPacket() {
        // Takes no arguments and yields a List of InquireRedPacketModel, which is handed to the
        // view as is.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .inquireMapRedPacket()
                .compose(RxScheduler.<List<InquireRedPacketModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<InquireRedPacketModel>>(mView, false) {
                    @Override
                    public void onNext(List<InquireRedPacketModel> models) {
                        mView.inquireMapRedPacketSuccess(models);
                        super.onNext(models);
                    }
                }));
    }

    @Override
    public void getRedPacketSenderInfor(String redPacketId, Integer redPacketType) {
        // Both redPacketId and redPacketType are forwarded unchanged; neither is checked for null
        // here.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getRedPacketSenderInfor(redPacketId, redPacketType)
                .compose(RxScheduler.<SenderInforModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SenderInforModel>(mView, false) {
                    @Override
                    public void onNext(SenderInforModel model) {
                        mView.getRedPacketSenderInforSuccess(model);
                        super.onNext(model);
                    }
                }));
    }

    /**
     * 查询红包详情
     */
    @Override
    public void broadcastRedPacketInfor(BroadcastInforParam broadcastInforParam) {
        // This is the only one of the four methods that passes true as CustomSubscriber's second
        // argument.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .broadcastRedPacketInfor(broadcastInforParam)
                .compose(RxScheduler.<InquireDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<InquireDetailsModel>(mView, true) {
                    @Override
                    public void onNext(InquireDetailsModel model) {
                        // The InquireDetailsModel reaches the view before CustomSubscriber's
                        // onNext.
                        mView.broadcastRedPacketInforSuccess(model);
                        super.onNext(model);
                    }
                }));
    }

    @Override
    public void gameRedPacketForResult(GameForResultParam gameForResultParam) {
        // The GameForResultParam is passed through unchanged, and the server's answer comes back
        // as a SingleMessage for gameRedPacketForResultSuccess.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .gameRedPacketForResult(gameForResultParam)
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage model) {
                        mView.gameRedPacketForResultSuccess(model);
                        super.onNext(model);
                    }
                }));
    }
}
