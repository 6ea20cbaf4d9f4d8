/*
 * Groups a view and presenter for the user's coins. getMyCoinList is paged and answers with a
 * ScoreListModel. getMyCoin takes no arguments and answers with a CoinModel.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.ScoreListModel;

public class GetMyScoreContract {

    public interface View extends BaseView {
        void getMyCoinListSuccess(ScoreListModel list);
        void getMyCoinSuccess(CoinModel coin);
    }

    public interface Presenter extends RxPresenter<GetMyScoreContract.View> {
        void getMyCoinList(Integer page, Integer pageSize);
        void getMyCoin();
    }

}
