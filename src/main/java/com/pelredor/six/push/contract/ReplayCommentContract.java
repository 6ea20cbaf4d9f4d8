/*
 * Declares the replayComment request built from a ReplayCommentParam; the presenter answers
 * through replayCommentSuccess with a SingleMessage.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReplayCommentParam;

public class ReplayCommentContract {

    public interface View extends BaseView {
        void replayCommentSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<ReplayCommentContract.View> {
        void replayComment(ReplayCommentParam param);
    }

}
