/*
 * Groups a view and presenter for a getUserVitality request without arguments, whose result
 * arrives as a VitalityModel in getUserVitalitySuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.VitalityModel;

public class GetUserVitalityContract {

    public interface View extends BaseView {
        void getUserVitalitySuccess(VitalityModel vitalityModel);
    }

    public interface Presenter extends RxPresenter<GetUserVitalityContract.View> {
        void getUserVitality();
    }

}
