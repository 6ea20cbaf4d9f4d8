/*
 * Starts payment for an order through PayService in two ways, an Ali payment and a Wx payment,
 * both built from a PayParam. The two replies differ in type: the Ali call returns a SingleMessage
 * and the Wx call returns a PayWxModel, and each goes to its own view callback. Each subscription
 * is added to mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.PayOrderContract;
import com.pelredor.six.push.model.PayWxModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.PayParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class PayOrderPresenter extends BasePresenter<PayOrderContract.View> implements PayOrderContract.Presenter {
    @Override
    public void payAli(PayParam payParam) {
        // The same PayParam type feeds either method; nothing here chooses between them.
        mCompositeDisposable.add(mRetrofit.create(Apis.PayService.class)
                .payAli(payParam)
                .compose(RxScheduler.<SingleMessage>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView, false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.payAliSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }
                }));
    }

    @Override
    public void payWx(PayParam payParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.PayService.class)
                .payWx(payParam)
                .compose(RxScheduler.<PayWxModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<PayWxModel>(mView, false) {
                    @Override
                    public void onNext(PayWxModel payWxModel) {
                        // The PayWxModel is handed to the view before CustomSubscriber's onNext.
                        mView.payWxSuccess(payWxModel);
                        super.onNext(payWxModel);
                    }
                }));
    }
}
