/*
 * Groups a view and presenter for one request without arguments, gameAmountAndNum, whose result
 * arrives as a List of GamePriceModel in gameAmountAndNumSuccess.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.GamePriceModel;

import java.util.List;

public class GameAmountAndNumContract {

    public interface View extends BaseView {
        void gameAmountAndNumSuccess(List<GamePriceModel> list);
    }

    public interface Presenter extends RxPresenter<GameAmountAndNumContract.View> {
        void gameAmountAndNum();
    }

}
