/*
 * Declares a query of the money record for one red packet id; the presenter delivers a
 * RedPacketMoneyRecordModel to the View.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;

public class RedPackageMoneyRecordContract {

    public interface View extends BaseView {
        void redPackageMoneyRecordSuccess(RedPacketMoneyRecordModel moneyRecordModel);
    }

    public interface Presenter extends RxPresenter<RedPackageMoneyRecordContract.View> {
        void redPackageMoneyRecord(String redPacketId);
    }

}
