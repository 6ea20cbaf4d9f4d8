/*
 * Groups the friends view and presenter. getFriendsList takes no arguments and returns a plain
 * List of FriendsListModel. getFriendsVitality sends a GetFriendsVitalityParam and answers with a
 * SingleContent.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.FriendsListModel;
import com.pelredor.six.push.model.SingleContent;
import com.pelredor.six.push.model.param.GetFriendsVitalityParam;

import java.util.List;

public class FriendsContract {

    public interface View extends BaseView {
        void getFriendsListSuccess(List<FriendsListModel> list);
        void getFriendsVitalitySuccess(SingleContent singleContent);
    }

    public interface Presenter extends RxPresenter<FriendsContract.View> {
        void getFriendsList();
        void getFriendsVitality(GetFriendsVitalityParam getFriendsVitalityParam);
    }

}
