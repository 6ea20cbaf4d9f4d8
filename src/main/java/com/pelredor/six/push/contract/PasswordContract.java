/*
 * Declares two ways to change the password: one by mobile number plus SMS code, one by old
 * password. Each is answered through its own View callback carrying a SingleMessage.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;

public class PasswordContract {

    public interface View extends BaseView {
        void mobileChangePasswordSuccess(SingleMessage singleMessage);
        void oldpwChangePasswordSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<PasswordContract.View> {
        void mobileChangePassword(String mobile, String smsCode, String newPassword);
        void oldpwChangePassword(String oldPassword, String newPassword);
    }

}
