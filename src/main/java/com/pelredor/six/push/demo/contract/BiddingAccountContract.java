/*
 * Declares the biddingAccount request built from a SocialBindLoginParam; on success the presenter
 * hands the View a UserToken through biddingAccountSuccess.
 */
package com.pelredor.six.push.demo.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.UserToken;
import com.pelredor.six.push.model.param.SocialBindLoginParam;

public class BiddingAccountContract {

    public interface View extends BaseView {
        void biddingAccountSuccess(UserToken userToken);
    }

    public interface Presenter extends RxPresenter<BiddingAccountContract.View> {
        void biddingAccount(SocialBindLoginParam params);
    }

}
