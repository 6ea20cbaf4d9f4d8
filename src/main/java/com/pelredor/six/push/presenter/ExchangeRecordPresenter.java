/*
 * Loads one page of exchange records from CoinService and hands the ExchangeRecordModel to the
 * view, registering the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.ExchangeRecordContract;
import com.pelredor.six.push.model.ExchangeRecordModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.View> implements ExchangeRecordContract.Presenter {
    @Override
    public void selExchangeRecordList(Integer page, Integer pageSize) {
        // page and pageSize are forwarded unchanged, and the caller tracks which page comes next,
        // since the presenter keeps no paging state.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .selExchangeRecordList(page, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ExchangeRecordModel>(mView, false) {
                    @Override
                    public void onNext(ExchangeRecordModel response) {
                        mView.selExchangeRecordListSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
