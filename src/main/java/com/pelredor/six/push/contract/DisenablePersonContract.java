/*
 * Groups a view and presenter for disenablePerson, which takes a String user id and reports back
 * with a SingleContent through disenablePersonSuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleContent;

public class DisenablePersonContract {

    public interface View extends BaseView {
        void disenablePersonSuccess(SingleContent content);
    }

    public interface Presenter extends RxPresenter<DisenablePersonContract.View> {
        void disenablePerson(String userId);
    }

}
