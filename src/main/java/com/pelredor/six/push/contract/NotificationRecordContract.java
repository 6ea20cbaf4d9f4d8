/*
 * Declares a paged query of notification records filtered by an integer type; the presenter
 * delivers the result to the View as a NotificationRecordModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.NotificationRecordModel;

public class NotificationRecordContract {

    public interface View extends BaseView {
        void userNotificationRecordSuccess(NotificationRecordModel notificationRecordModel);
    }

    public interface Presenter extends RxPresenter<NotificationRecordContract.View> {
        void userNotificationRecord(Integer pageNum, Integer pageSize, Integer type);
    }

}
