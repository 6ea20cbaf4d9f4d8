/*
 * Groups a view and presenter that load a user's home page by String user id and answer with a
 * UserHomePageInforModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.UserHomePageInforModel;

public class GetUserHomePageContract {

    public interface View extends BaseView {
        void getUserHomePageSuccess(UserHomePageInforModel homePageInforModel);
    }

    public interface Presenter extends RxPresenter<GetUserHomePageContract.View> {
        void getUserHomePage(String userId);
    }

}
