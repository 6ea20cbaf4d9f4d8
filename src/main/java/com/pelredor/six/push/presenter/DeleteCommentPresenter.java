/*
 * Deletes comments through RedPacketService, with separate requests and view callbacks for
 * top-level comments and for replies; both subscriptions go into the shared mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.DeleteCommentContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class DeleteCommentPresenter extends BasePresenter<DeleteCommentContract.View> implements DeleteCommentContract.Presenter {
    @Override
    public void deleteComment(String commentId) {
        // The commentId is sent as given, and the view learns of success only through
        // deleteCommentSuccess, so removing the item from any displayed list is left to the view.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .deleteComment(commentId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.deleteCommentSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void deleteReplayComment(String commentId) {
        // Replies go to a separate endpoint, deleteReplayComment, and report to their own view
        // callback, so the view can tell the two kinds of deletion apart.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .deleteReplayComment(commentId)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.deleteReplayCommentSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
