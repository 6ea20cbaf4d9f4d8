/*
 * Backs the goods screens with three CoinService requests: one product's details, an exchange of
 * products, and a paged search by goods type. Each method creates the service from mRetrofit,
 * applies RxScheduler's IO-to-main transformer, and adds the subscription to mCompositeDisposable.
 * Nothing orders or links the three requests, so they may be in flight at the same time. Results
 * reach the view only through its matching Success callback.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GoodsContract;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ExchangeProductsParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {
    @Override
    public void selGoodsDetails(String goodsId) {
        // goodsId goes to the service unchanged; this method returns at once, before any response
        // arrives.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .selGoodsDetails(goodsId)
                .compose(RxScheduler.<GoodDetailsModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<GoodDetailsModel>(mView, false) {
                    @Override
                    public void onNext(GoodDetailsModel goodDetailsModel) {
                        mView.selGoodsDetailsSuccess(goodDetailsModel);
                        super.onNext(goodDetailsModel);
                    }
                }));
    }

    @Override
    public void exchangeProducts(ExchangeProductsParam param) {
        // The whole ExchangeProductsParam is passed through, and the server's reply comes back as
        // a SingleMessage, not a goods model.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .exchangeProducts(param)
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        // Reported to the view ahead of CustomSubscriber's own onNext.
                        mView.exchangeProductsSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }
                }));
    }

    /**
     * goodsType, page and pageSize are passed to the service unchanged. Nothing here checks
     * them for null or range.
     */
    @Override
    public void goodsTypeSearchGoods(String goodsType, Integer page, Integer pageSize) {
        // Each call starts a new request; calling it again for the next page does not cancel the
        // previous one, so replies may reach the view out of order.
        mCompositeDisposable.add(mRetrofit.create(Apis.CoinService.class)
                .goodsTypeSearchGoods(goodsType, page, pageSize)
                .compose(RxScheduler.<GoodsLiseModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<GoodsLiseModel>(mView, false) {
                    @Override
                    public void onNext(GoodsLiseModel goodsLiseModel) {
                        mView.goodsTypeSearchGoodsSuccess(goodsLiseModel);
                        super.onNext(goodsLiseModel);
                    }
                }));

    }
}
