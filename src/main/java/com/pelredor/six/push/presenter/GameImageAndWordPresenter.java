/*
 * Fetches a List of WordAndImageModel from RedPacketService, selected by an Integer flag, and
 * passes it unchanged to the view; the subscription is kept in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GameImageAndWordContract;
import com.pelredor.six.push.model.WordAndImageModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class GameImageAndWordPresenter extends BasePresenter<GameImageAndWordContract.View> implements GameImageAndWordContract.Presenter {

    @Override
    public void getGameWordAndImage(Integer flag) {
        // flag is forwarded as is, and because it is a boxed Integer, a null is passed through
        // rather than rejected here.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getGameWordAndImage(flag)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<WordAndImageModel>>(mView, false) {
                    @Override
                    public void onNext(List<WordAndImageModel> response) {
                        mView.getGameWordAndImageSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
