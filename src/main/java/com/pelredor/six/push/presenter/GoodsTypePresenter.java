/*
 * Loads the goods-type list for a parent id through CoinService and passes the list on to the
 * view, with the subscription tracked in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GoodsTypeContract;
import com.pelredor.six.push.model.GoodsTypeListModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

import java.util.List;

public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.View> implements GoodsTypeContract.Presenter {
    /**
     * pid is forwarded as given, and the reply is a List<GoodsTypeListModel> rather than a wrapper
     * model.
     */
    @Override
    public void selGoodsTypeList(Integer pid) {
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .selGoodsTypeList(pid)
                .compose(RxScheduler.<List<GoodsTypeListModel>>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<List<GoodsTypeListModel>>(mView, false) {
                    @Override
                    public void onNext(List<GoodsTypeListModel> list) {
                        // The list goes straight to the view, ahead of CustomSubscriber's onNext.
                        mView.selGoodsTypeListSuccess(list);
                        super.onNext(list);
                    }
                }));
    }
}
