/*
 * Declares two payment requests, payAli and payWx, built from the same PayParam. payAli answers
 * with a SingleMessage and payWx with a PayWxModel, each through its own View callback.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.PayWxModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.PayParam;

public class PayOrderContract {

    public interface View extends BaseView {
        void payAliSuccess(SingleMessage singleMessage);
        void payWxSuccess(PayWxModel payWxModel);
    }

    public interface Presenter extends RxPresenter<PayOrderContract.View> {
        void payAli(PayParam payParam);
        void payWx(PayParam payParam);
    }

}
