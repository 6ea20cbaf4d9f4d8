/*
 * Fetches the help question-and-answer list from the material service with no arguments. The
 * parsed list goes to the view through selHelpQAListSuccess, and then CustomSubscriber's onNext
 * runs on the same item.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.SelHelpQaListContract;
import com.pelredor.six.push.model.HelpQaListModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class SelHelpQaListPresenter extends BasePresenter<SelHelpQaListContract.View> implements SelHelpQaListContract.Presenter {

    @Override
    public void selHelpQAList() {
        // Each call starts a new request, so calling twice while one is pending leaves two
        // subscriptions in the composite and produces two success callbacks.
        mCompositeDisposable.add(mRetrofit.create(Apis.MaterialService.class).selHelpQAList()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<HelpQaListModel>>(mView,false) {
                    @Override
                    public void onNext(List<HelpQaListModel> model) {
                        mView.selHelpQAListSuccess(model);
                        super.onNext(model);
                    }

                }));

    }
}
