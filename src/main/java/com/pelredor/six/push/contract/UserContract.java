/*
 * Declares four user requests: looking up a user by invite code, loading user details, changing
 * user info, and loading an invited user by id. Each is answered through its own View callback
 * with its own model type.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ChangeUserInforParam;

public class UserContract {

    public interface View extends BaseView {
        void inviteCodeInquireUserSuccess(InviteCodeModel inviteCodeModel);
        void seluserInforDetailsSuccess(SelUserDetailsModel selUserDetailsModel);
        void changeUserInforSuccess(SingleMessage singleMessage);
        void selInvitedUserByIdSuccess(InvitedUserByIdModel invitedUserByIdModel);
    }

    public interface Presenter extends RxPresenter<UserContract.View> {
        void inviteCodeInquireUser(String inviteCode);
        /**
         * Takes no id, unlike selInvitedUserById below.
         */
        void seluserInforDetails();
        void changeUserInfor(ChangeUserInforParam param);
        void selInvitedUserById(String id);
    }

}
