/*
 * Groups a comment-deletion view and presenter. A comment and a reply comment are each deleted by
 * a String id, and each result returns as a SingleMessage to its own Success callback.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;

public class DeleteCommentContract {

    public interface View extends BaseView {
        void deleteCommentSuccess(SingleMessage message);
        void deleteReplayCommentSuccess(SingleMessage message);
    }

    public interface Presenter extends RxPresenter<DeleteCommentContract.View> {
        void deleteComment(String commentId);
        void deleteReplayComment(String commentId);
    }

}
