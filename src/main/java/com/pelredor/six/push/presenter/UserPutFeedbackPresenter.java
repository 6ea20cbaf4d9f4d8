/*
 * Submits opinion feedback to the report service and notifies the view through putFeedbackSuccess
 * when the response arrives. It follows the same subscribe-and-forward pattern as the other
 * presenters in this package.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.UserPutFeedbackContract;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.OpinionFeedbackParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class UserPutFeedbackPresenter extends BasePresenter<UserPutFeedbackContract.View> implements UserPutFeedbackContract.Presenter {

    @Override
    public void putFeedback(OpinionFeedbackParam param) {
        // The feedback param is sent unchanged, and the subscription joins the inherited composite
        // so it can be disposed with the presenter.
        mCompositeDisposable.add(mRetrofit.create(Apis.ReportService.class).putFeedback(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.putFeedbackSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }
}
