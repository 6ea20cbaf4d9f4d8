package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.FriendsTributeModel;
import com.pelredor.six.push.model.RedPacketIncomeModel;

public class IncomeManagementContract {

    public interface View extends BaseView {
        void friendsTributeListSuccess(FriendsTributeModel tributeModel);
        void redPacketIncomeListSuccess(RedPacketIncomeModel incomeModel);
    }

    /**
     * Both requests take the same pageNum, pageSize and createdTime, and each answers through its
     * own Success callback.
     */
    public interface Presenter extends RxPresenter<IncomeManagementContract.View> {
        void friendsTributeList(Integer pageNum,Integer pageSize,String createdTime);
        void redPacketIncomeList(Integer pageNum,Integer pageSize,String createdTime);
    }

}
