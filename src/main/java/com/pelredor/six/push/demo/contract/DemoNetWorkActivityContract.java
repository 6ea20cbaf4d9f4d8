/*
 * Declares a demo GET request and a demo POST request, each taking a name and an age; the response
 * text of each comes back through its own View callback.
 */
package com.pelredor.six.push.demo.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;

public class DemoNetWorkActivityContract {

    public interface View extends BaseView {
        void getDataSuccess(String strData);
        void postDataSuccess(String strData);
    }

    public interface Presenter extends RxPresenter<DemoNetWorkActivityContract.View> {
        void testGet(String name, int age);
        void testPost(String name, int age);
    }

}
