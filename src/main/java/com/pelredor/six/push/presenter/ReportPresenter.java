/*
 * Backs the report screen with two separate requests to the report service: one submits a report
 * about a person, the other loads the report types for a given type. Each call subscribes a
 * CustomSubscriber bound to mView, hands the result to a matching view callback, then passes it on
 * to the base subscriber. The two calls share nothing beyond the inherited view, Retrofit instance
 * and composite.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.ReportContract;
import com.pelredor.six.push.model.ReportTypeModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ReportParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void reportPerson(ReportParam param) {
        // The subscription is added to mCompositeDisposable so it can be cancelled along with the
        // presenter's other pending requests.
        mCompositeDisposable.add(mRetrofit.create(Apis.ReportService.class).reportPerson(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.reportPersonSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }

    @Override
    public void getReportTypeList(Integer type) {
        // type is passed to the service unchanged, with no null or range check here.
        mCompositeDisposable.add(mRetrofit.create(Apis.ReportService.class).getReportTypeList(type)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<ReportTypeModel>>(mView,false) {
                    @Override
                    public void onNext(List<ReportTypeModel> model) {
                        // The list goes to the view as delivered, so an empty list still reaches
                        // getReportTypeListSuccess.
                        mView.getReportTypeListSuccess(model);
                        super.onNext(model);
                    }

                }));
    }
}
