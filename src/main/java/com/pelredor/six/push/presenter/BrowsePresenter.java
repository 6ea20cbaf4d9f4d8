/*
 * Covers reading-reward features through CoinService: fetching the user's read seconds, reporting
 * a finished read, paging browse history and two exchange actions. Every method uses the same
 * pipeline. It makes the Retrofit call, applies the shared RxScheduler transformer, and subscribes
 * with a CustomSubscriber. That subscriber forwards onNext to a dedicated view callback before
 * calling the base onNext. The subscriptions are collected in mCompositeDisposable, and the
 * methods share no other state.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.BrowseContrat;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class BrowsePresenter extends BasePresenter<BrowseContrat.View> implements BrowseContrat.Presenter {
    @Override
    public void getUserReadSeconds() {
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .getUserReadSeconds()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ReadSecondsModel>(mView, false) {
                    @Override
                    public void onNext(ReadSecondsModel response) {
                        mView.getUserReadSecondsSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void finishRead(String id, Integer kind) {
        // id and kind are forwarded untouched, and because kind is a boxed Integer, a null is
        // passed through rather than rejected here.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .finishRead(id, kind)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.finishReadSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void getBrowseRecording(Integer page) {
        // Only a page number is sent, with no page size, unlike the other paged requests in these
        // presenters.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .getBrowseRecording(page)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<BrowseRecordingModel>(mView, false) {
                    @Override
                    public void onNext(BrowseRecordingModel response) {
                        mView.getBrowseRecordingSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void exchangeCoin() {
        // Both exchange calls take no input and report only a SingleMessage, so any changed
        // balance or seconds must be fetched again, for example through getUserReadSeconds.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .exchangeCoin()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.exchangeCoinSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void exchangeVitality() {
        // Repeated calls each send their own request and each add another subscription to the
        // composite.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .exchangeVitality()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage response) {
                        mView.exchangeVitalitySuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
