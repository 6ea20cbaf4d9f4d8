/*
 * Loads a page of the user's notification records, filtered by type, from MaterialService and
 * passes them to the view.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.NotificationRecordContract;
import com.pelredor.six.push.model.NotificationRecordModel;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class NotificationRecordPresenter extends BasePresenter<NotificationRecordContract.View> implements NotificationRecordContract.Presenter{

    @Override
    public void userNotificationRecord(Integer pageNum, Integer pageSize, Integer type) {
        // The subscription joins mCompositeDisposable; pageNum, pageSize and type are forwarded
        // without checks.
        mCompositeDisposable.add(mRetrofit.create(Apis.MaterialService.class)
                .userNotificationRecord(pageNum, pageSize, type)
                .compose(RxScheduler.<NotificationRecordModel>flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<NotificationRecordModel>(mView,false){
                    @Override
                    public void onNext(NotificationRecordModel notificationRecordModel) {
                        // The model reaches the view before CustomSubscriber's own onNext, and
                        // nothing is kept here between pages.
                        mView.userNotificationRecordSuccess(notificationRecordModel);
                        super.onNext(notificationRecordModel);
                    }
                })
        );
    }
}
