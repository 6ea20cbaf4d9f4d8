/*
 * Requests a List of GamePriceModel from RedPacketService's gameAmountAndNum endpoint and delivers
 * it unchanged to the view, holding the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GameAmountAndNumContract;
import com.pelredor.six.push.model.GamePriceModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class GameAmountAndNumPresenter extends BasePresenter<GameAmountAndNumContract.View> implements GameAmountAndNumContract.Presenter {

    @Override
    public void gameAmountAndNum() {
        // The call takes no arguments, so every invocation asks for the same data and adds a new
        // subscription each time.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .gameAmountAndNum()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<GamePriceModel>>(mView, false) {
                    @Override
                    public void onNext(List<GamePriceModel> response) {
                        mView.gameAmountAndNumSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
