/*
 * Loads a page of comments for one red packet from RedPacketService and hands the CommentListModel
 * to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.RedPackageCommentListContract;
import com.pelredor.six.push.model.CommentListModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class RedPackageCommentListPresenter extends BasePresenter<RedPackageCommentListContract.View> implements RedPackageCommentListContract.Presenter {
    @Override
    public void redPackageCommentList(String redPacketId, Integer pageNum, Integer pageSize, Integer redPacketType) {
        // redPacketType is sent alongside redPacketId, as in the sender-information request, and
        // the paging values are forwarded unchanged.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .redPackageCommentList(redPacketId, pageNum, pageSize, redPacketType)
                .compose(RxScheduler.<CommentListModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CommentListModel>(mView, false) {
                    @Override
                    public void onNext(CommentListModel commentListModel) {
                        // The view gets the page before CustomSubscriber's onNext; no state is
                        // kept here between pages.
                        mView.redPackageCommentListSuccess(commentListModel);
                        super.onNext(commentListModel);
                    }
                }));
    }
}
