/*
 * Groups a view and presenter for a paged hot-broadcast request. Page and pageSize are boxed
 * Integers, and the result is one HotBroadcastModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.HotBroadcastModel;

public class GetHotBroadcastContract {

    public interface View extends BaseView {
        void getHotBroadcastSuccess(HotBroadcastModel model);
    }

    public interface Presenter extends RxPresenter<GetHotBroadcastContract.View> {
        void getHotBroadcast(Integer page, Integer pageSize);
    }

}
