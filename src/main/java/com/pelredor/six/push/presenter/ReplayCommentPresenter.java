/*
 * Sends a reply to a comment through the red-packet service and reports the outcome to the view.
 * replayComment builds the request from the given param and subscribes with a CustomSubscriber
 * bound to mView. The subscription is kept in the presenter's composite so it can be disposed with
 * the presenter's other requests.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.ReplayCommentContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReplayCommentParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class ReplayCommentPresenter extends BasePresenter<ReplayCommentContract.View> implements ReplayCommentContract.Presenter {

    @Override
    public void replayComment(ReplayCommentParam param) {
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class).replayComment(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        // The view callback runs before super.onNext, so the view sees the reply
                        // before CustomSubscriber's own handling of the item.
                        mView.replayCommentSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }
}
