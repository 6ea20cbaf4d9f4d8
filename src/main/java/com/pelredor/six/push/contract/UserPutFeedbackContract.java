/*
 * Declares submitting feedback built from an OpinionFeedbackParam; the presenter reports success
 * to the View through putFeedbackSuccess with a SingleMessage.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.OpinionFeedbackParam;

public class UserPutFeedbackContract {

    public interface View extends BaseView {
        void putFeedbackSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<UserPutFeedbackContract.View> {
        void putFeedback(OpinionFeedbackParam param);
    }

}
