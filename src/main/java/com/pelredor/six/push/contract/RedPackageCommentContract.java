/*
 * Declares posting a comment built from a CommentParam; the presenter reports the result to the
 * View as a SingleContent through redPackageCommentSuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.param.CommentParam;

public class RedPackageCommentContract {

    public interface View extends BaseView {
        void redPackageCommentSuccess(SingleContent singleContent);
    }

    public interface Presenter extends RxPresenter<RedPackageCommentContract.View> {
        void redPackageComment(CommentParam commentParam);
    }

}
