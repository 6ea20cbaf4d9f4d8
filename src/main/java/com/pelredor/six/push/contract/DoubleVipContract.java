/*
 * Groups the double-VIP view and presenter. buyDoubleVip sends a MultipleParam and answers with a
 * SingleMessage. getCurrentDouble takes no arguments and answers with a CurrentDoubleModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.CurrentDoubleModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.MultipleParam;

public class DoubleVipContract {

    public interface View extends BaseView {
        void buyDoubleVipSuccess(SingleMessage message);
        void getCurrentDoubleSuccess(CurrentDoubleModel model);
    }

    public interface Presenter extends RxPresenter<DoubleVipContract.View> {
        void buyDoubleVip(MultipleParam multipleParam);
        void getCurrentDouble();
    }

}
