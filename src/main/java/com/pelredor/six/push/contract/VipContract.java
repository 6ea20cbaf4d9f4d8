/*
 * Declares loading the VIP state, delivered as a VipStateModel, and buying VIP of an integer
 * vipType, answered with a SingleMessage.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.VipStateModel;

public class VipContract {

    public interface View extends BaseView {
        void getVipStateSuccess(VipStateModel vipStateModel);
        void buyVipSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<VipContract.View> {
        void getVipState();
        void buyVip(Integer vipType);
    }

}
