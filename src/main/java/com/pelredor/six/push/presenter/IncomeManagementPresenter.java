/*
 * Loads two paged income lists from CoinService, red-packet income and friends' tribute, each
 * filtered by a created-time string. The two methods share only mRetrofit, mView and
 * mCompositeDisposable. They run independently and report through separate Success callbacks, so
 * the view can request both at once and receive them in either order.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.IncomeManagementContract;
import com.pelredor.six.push.model.FriendsTributeModel;
import com.pelredor.six.push.model.RedPacketIncomeModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class IncomeManagementPresenter extends BasePresenter<IncomeManagementContract.View> implements IncomeManagementContract.Presenter {
    /**
     * Nothing here checks pageNum, pageSize or createdTime; the caller supplies the page to load.
     */
    @Override
    public void redPacketIncomeList(Integer pageNum, Integer pageSize, String createdTime) {
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .redPacketIncomeList(pageNum, pageSize, createdTime)
                .compose(RxScheduler.<RedPacketIncomeModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<RedPacketIncomeModel>(mView, false) {
                    @Override
                    public void onNext(RedPacketIncomeModel redPacketIncomeModel) {
                        // The RedPacketIncomeModel reaches the view before CustomSubscriber's
                        // onNext runs.
                        mView.redPacketIncomeListSuccess(redPacketIncomeModel);
                        super.onNext(redPacketIncomeModel);
                    }
                }));
    }

    /**
     * createdTime is a string filter forwarded unchanged, like pageNum and pageSize.
     */
    @Override
    public void friendsTributeList(Integer pageNum, Integer pageSize, String createdTime) {
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .friendsTributeList(pageNum, pageSize, createdTime)
                .compose(RxScheduler.<FriendsTributeModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<FriendsTributeModel>(mView, false) {
                    @Override
                    public void onNext(FriendsTributeModel friendsTributeModel) {
                        // Delivered through friendsTributeListSuccess, separate from the income
                        // callback, so the view can tell the two replies apart.
                        mView.friendsTributeListSuccess(friendsTributeModel);
                        super.onNext(friendsTributeModel);
                    }
                }));
    }
}
