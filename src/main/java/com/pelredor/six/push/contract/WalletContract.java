/*
 * Declares three wallet requests: loading money-bag info for a time string, taking money out with
 * a TakeMoneyOutParam, and a record of take-outs paged by page and pageSize. Each answers through
 * its own View callback with its own model.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.model.param.TakeMoneyOutParam;

public class WalletContract {

    public interface View extends BaseView {
        void getMoneyBagInforSuccess(UserMoneyBagInforModel model);
        void takeMoneyOutSuccess(SingleMessage singleMessage);
        void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel model);
    }

    public interface Presenter extends RxPresenter<WalletContract.View> {
        void getMoneyBagInfor(String time);
        void takeMoneyOut(TakeMoneyOutParam param);
        void takeMoneyOutRecording(Integer page, Integer pageSize);
    }

}
