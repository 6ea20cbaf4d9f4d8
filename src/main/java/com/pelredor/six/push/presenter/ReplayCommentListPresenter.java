/*
 * Loads a page of replies under the comment given by parentId from RedPacketService and passes the
 * ReplyCommentListModel to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.ReplayCommentListContract;
import com.pelredor.six.push.model.ReplyCommentListModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class ReplayCommentListPresenter extends BasePresenter<ReplayCommentListContract.View> implements ReplayCommentListContract.Presenter {
    @Override
    public void replayCommentList(String parentId, Integer pageNum, Integer pageSize) {
        // parentId selects the comment, and pageNum and pageSize select the page. All three are
        // forwarded without checks, and no packet type is sent.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .replayCommentList(parentId, pageNum, pageSize)
                .compose(RxScheduler.<ReplyCommentListModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ReplyCommentListModel>(mView, false) {
                    @Override
                    public void onNext(ReplyCommentListModel replyCommentListModel) {
                        // replayCommentListSuccess runs before CustomSubscriber's onNext; nothing
                        // here remembers parentId between calls.
                        mView.replayCommentListSuccess(replyCommentListModel);
                        super.onNext(replyCommentListModel);
                    }
                }));
    }
}
