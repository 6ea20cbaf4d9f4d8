/*
 * Groups a view and presenter for requesting a phone code. The request carries an AuthCodeParam,
 * and the answer arrives as a GetCodeModel in getPhoneCodeSuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.GetCodeModel;
import com.pelredor.six.push.model.param.AuthCodeParam;

public class GetPhoneCodeContract {

    public interface View extends BaseView {
        void getPhoneCodeSuccess(GetCodeModel codeModel);
    }

    public interface Presenter extends RxPresenter<GetPhoneCodeContract.View> {
        void getPhoneCode(AuthCodeParam authCodeParam);
    }

}
