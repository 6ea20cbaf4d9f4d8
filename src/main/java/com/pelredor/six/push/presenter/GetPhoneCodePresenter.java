/*
 * Requests a phone code through LoginService with an AuthCodeParam and passes the GetCodeModel to
 * the view, keeping the subscription in mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetPhoneCodeContract;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.param.AuthCodeParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetPhoneCodePresenter extends BasePresenter<GetPhoneCodeContract.View> implements GetPhoneCodeContract.Presenter {

    @Override
    public void getPhoneCode(AuthCodeParam authCodeParam) {
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class)
                .getPhoneCode(authCodeParam)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<GetCodeModel>(mView, true) {
                    @Override
                    public void onNext(GetCodeModel response) {
                        mView.getPhoneCodeSuccess(response);
                        super.onNext(response);
                    }
                }));
    }
}
