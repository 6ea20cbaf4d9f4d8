/*
 * Groups the bidding view and presenter interfaces. Each Presenter request has a View callback
 * named after it with Success appended, and the View also gets BaseView's progress and error
 * callbacks.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.BiddingDetailsModel;
import com.pelredor.six.push.model.BiddingListModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.BiddingAddPriceParam;
import com.pelredor.six.push.model.param.ReleaseBiddingParam;

public class BiddingContract {

    public interface View extends BaseView {
        void selBiddingListSuccess(BiddingListModel list);
        void releaseBiddingSuccess(SingleMessage message);
        void createbiddingplusSuccess(SingleMessage message);
        void getBiddingDetailsSuccess(BiddingDetailsModel details);
    }

    public interface Presenter extends RxPresenter<BiddingContract.View> {
        /**
         * City is a String and the page numbers are boxed Integers. The whole page arrives as one
         * BiddingListModel.
         */
        void selBiddingList(String city, Integer page, Integer pageSize);
        /**
         * Releasing a bid and adding to a price both answer with a SingleMessage.
         */
        void releaseBidding(ReleaseBiddingParam biddingParam);
        void createbiddingplus(BiddingAddPriceParam biddingAddPriceParam);
        void getBiddingDetails(String biddingId);
    }

}
