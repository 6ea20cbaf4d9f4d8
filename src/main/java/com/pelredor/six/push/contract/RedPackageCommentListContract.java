/*
 * Declares a paged comment-list query for one red packet, identified by its id and a
 * redPacketType, and answered with a CommentListModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.CommentListModel;

public class RedPackageCommentListContract {

    public interface View extends BaseView {
        void redPackageCommentListSuccess(CommentListModel commentListModel);
    }

    public interface Presenter extends RxPresenter<RedPackageCommentListContract.View> {
        void redPackageCommentList(String redPacketId, Integer pageNum, Integer pageSize, Integer redPacketType);
    }

}
