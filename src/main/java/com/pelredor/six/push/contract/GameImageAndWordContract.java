/*
 * Groups a view and presenter for getGameWordAndImage, which takes a boxed Integer flag and
 * returns a List of WordAndImageModel to its Success callback.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.WordAndImageModel;

import java.util.List;

public class GameImageAndWordContract {

    public interface View extends BaseView {
        void getGameWordAndImageSuccess(List<WordAndImageModel> list);
    }

    public interface Presenter extends RxPresenter<GameImageAndWordContract.View> {
        void getGameWordAndImage(Integer flag);
    }

}
