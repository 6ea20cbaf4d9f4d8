/*
 * Posts a comment on a red packet through RedPacketService and returns the server's SingleContent
 * reply to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.RedPackageCommentContract;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.param.CommentParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class RedPackageCommentPresenter extends BasePresenter<RedPackageCommentContract.View> implements RedPackageCommentContract.Presenter {
    @Override
    public void redPackageComment(CommentParam commentParam) {
        // The CommentParam is passed through unchanged; an empty comment is not rejected here.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .redPackageComment(commentParam)
                .compose(RxScheduler.<SingleContent>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleContent>(mView, false) {
                    @Override
                    public void onNext(SingleContent singleContent) {
                        // The reply is SingleContent, unlike the SingleMessage replies of the
                        // password and payment calls, and it goes to the view before
                        // CustomSubscriber's onNext.
                        mView.redPackageCommentSuccess(singleContent);
                        super.onNext(singleContent);
                    }
                }));
    }
}
