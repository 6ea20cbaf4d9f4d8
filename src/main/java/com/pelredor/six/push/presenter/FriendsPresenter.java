package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.FriendsContract;
import com.pelredor.six.push.model.FriendsListModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.param.GetFriendsVitalityParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class FriendsPresenter extends BasePresenter<FriendsContract.View> implements FriendsContract.Presenter {
    /**
     * Fetches the friends list and collects friend vitality through RedPacketService. Each request
     * is subscribed separately, sends its result to its own view callback, and keeps its
     * subscription in mCompositeDisposable.
     */
    @Override
    public void getFriendsList() {
        // The list endpoint yields a bare List of FriendsListModel rather than a wrapper model, so
        // the view receives the list itself.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getFriendsList()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<FriendsListModel>>(mView, false) {
                    @Override
                    public void onNext(List<FriendsListModel> response) {
                        mView.getFriendsListSuccess(response);
                        super.onNext(response);
                    }
                }));
    }

    @Override
    public void getFriendsVitality(GetFriendsVitalityParam getFriendsVitalityParam) {
        // A GetFriendsVitalityParam is posted and a SingleContent comes back, and this presenter
        // does not reload the friends list afterwards.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getFriendsVitality(getFriendsVitalityParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleContent>(mView, false) {
                    @Override
                    public void onNext(SingleContent response) {
                        mView.getFriendsVitalitySuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
