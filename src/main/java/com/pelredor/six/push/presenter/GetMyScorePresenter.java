/*
 * Reads the user's coin total and a paged coin list from CoinService as two independent requests,
 * each reporting to its own view callback. Neither method depends on the other, so a screen can
 * call them in any order or together, and both subscriptions land in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetMyScoreContract;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetMyScorePresenter extends BasePresenter<GetMyScoreContract.View> implements GetMyScoreContract.Presenter {
    @Override
    public void getMyCoin() {
        // getMyCoin takes no arguments and returns a CoinModel, separate from the ScoreListModel
        // the list request yields.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .getMyCoin()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<CoinModel>(mView, false) {
                    @Override
                    public void onNext(CoinModel response) {
                        mView.getMyCoinSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void getMyCoinList(Integer page, Integer pageSize) {
        // page and pageSize go to the service unchanged, and no paging state is kept here.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .getMyCoinList(page, pageSize)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<ScoreListModel>(mView, false) {
                    @Override
                    public void onNext(ScoreListModel response) {
                        mView.getMyCoinListSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
