/*
 * Declares two requests. One fetches the report types for an integer type, delivered as a list of
 * ReportTypeModel. The other submits a report built from a ReportParam and is answered with a
 * SingleMessage.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReportParam;

import java.util.List;

public class ReportContract {

    public interface View extends BaseView {
        void reportPersonSuccess(SingleMessage singleMessage);
        void getReportTypeListSuccess(List<ReportTypeModel> list);
    }

    public interface Presenter extends RxPresenter<ReportContract.View> {
        void reportPerson(ReportParam param);
        void getReportTypeList(Integer type);
    }

}
