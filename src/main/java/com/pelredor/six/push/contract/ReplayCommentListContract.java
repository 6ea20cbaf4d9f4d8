/*
 * Declares a paged list request under a parentId, answered with a ReplyCommentListModel through
 * replayCommentListSuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.ReplyCommentListModel;

public class ReplayCommentListContract {

    public interface View extends BaseView {
        void replayCommentListSuccess(ReplyCommentListModel replyCommentListModel);
    }

    public interface Presenter extends RxPresenter<ReplayCommentListContract.View> {
        void replayCommentList(String parentId, Integer pageNum, Integer pageSize);
    }

}
