/*
 * Groups a browse view with its presenter. The requests cover browse records by page, the user's
 * read seconds, finishing a read and two exchanges, and each is matched by a View callback named
 * after it with Success appended.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.SingleMessage;

public class BrowseContrat {

    public interface View extends BaseView {
        void getBrowseRecordingSuccess(BrowseRecordingModel model);
        /**
         * exchangeCoin, exchangeVitality and finishRead all report back with only a SingleMessage.
         */
        void exchangeCoinSuccess(SingleMessage message);
        void getUserReadSecondsSuccess(ReadSecondsModel model);
        void finishReadSuccess(SingleMessage message);
        void exchangeVitalitySuccess(SingleMessage message);
    }

    public interface Presenter extends RxPresenter<BrowseContrat.View> {
        void getBrowseRecording(Integer page);
        void exchangeCoin();
        void getUserReadSeconds();
        /**
         * kind is a boxed Integer, so null compiles here.
         */
        void finishRead(String id, Integer kind);
        void exchangeVitality();
    }

}
