/*
 * Declares a paged, filtered query of red packets. The presenter takes page number, page size,
 * healthStatus and keyword, and delivers a MyRedPcketModel to the View.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.MyRedPcketModel;

public class MyRedPacketContract {

    public interface View extends BaseView {
        void myRedPacketListSuccess(MyRedPcketModel myRedPcketModel);
    }

    public interface Presenter extends RxPresenter<MyRedPacketContract.View> {
        void myRedPacketList(Integer pageNum, Integer pageSize, Integer healthStatus, String keyword);
    }

}
