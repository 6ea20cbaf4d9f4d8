/*
 * Groups a view and presenter that look up one red packet's details by its String id. The answer
 * arrives as an InquireDetailsModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.InquireDetailsModel;

public class GetInquireDetailsContract {

    public interface View extends BaseView {
        void selRedPacketDetailsSuccess(InquireDetailsModel details);
    }

    public interface Presenter extends RxPresenter<GetInquireDetailsContract.View> {
        void selRedPacketDetails(String redPacketId);
    }

}
