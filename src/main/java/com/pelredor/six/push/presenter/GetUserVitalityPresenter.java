/*
 * Fetches the user's vitality from RedPacketService and hands the VitalityModel to the view. The
 * request is built from mRetrofit and composed with RxScheduler's IO-to-main transformer, and its
 * subscription is added to mCompositeDisposable.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.GetUserVitalityContract;
import com.pelredor.six.push.model.VitalityModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class GetUserVitalityPresenter extends BasePresenter<GetUserVitalityContract.View> implements GetUserVitalityContract.Presenter {

    @Override
    public void getUserVitality() {
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class)
                .getUserVitality()
                .compose(RxScheduler.<VitalityModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<VitalityModel>(mView, false) {
                    @Override
                    public void onNext(VitalityModel vitalityModel) {
                        // The view gets the model first; CustomSubscriber's own onNext runs only
                        // after the view callback returns.
                        mView.getUserVitalitySuccess(vitalityModel);
                        super.onNext(vitalityModel);
                    }
                }));
    }
}
