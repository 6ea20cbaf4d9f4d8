/*
 * Groups the exchange-record view and presenter. The list is requested with a boxed page and
 * pageSize, and one page returns as an ExchangeRecordModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.ExchangeRecordModel;

public class ExchangeRecordContract {

    public interface View extends BaseView {
        void selExchangeRecordListSuccess(ExchangeRecordModel recordModel);
    }

    public interface Presenter extends RxPresenter<ExchangeRecordContract.View> {
        void selExchangeRecordList(Integer page, Integer pageSize);
    }

}
