/*
 * Groups four user-account requests: finding a user by invite code, loading user details without
 * an argument, changing user information and looking up an inviter by id. The first three go to
 * the login service and the last to the red-packet service. Each method subscribes a
 * CustomSubscriber bound to mView, calls the matching success method on the view, then lets the
 * base onNext run. No state is kept between calls, and subscriptions collect in the inherited
 * composite.
 */
package com.pelredor.six.push.presenter;

import com.pelredor.six.push.Apis;
import com.pelredor.six.push.base.BasePresenter;
import com.pelredor.six.push.contract.UserContract;
import com.pelredor.six.push.model.InviteCodeModel;
import com.pelredor.six.push.model.InvitedUserByIdModel;
import com.pelredor.six.push.model.SelUserDetailsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.ChangeUserInforParam;
import com.pelredor.six.push.network.CustomSubscriber;
import com.pelredor.six.push.network.RxScheduler;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    //邀请码搜索用户
    @Override
    public void inviteCodeInquireUser(String inviteCode) {
        // inviteCode is sent exactly as given, with no trimming or empty check here.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class).inviteCodeInquireUser(inviteCode)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<InviteCodeModel>(mView,false) {
                    // Only emitted items reach this override, and errors go to onError, which is
                    // not overridden here, so a failed lookup makes no
                    // inviteCodeInquireUserSuccess call.
                    @Override
                    public void onNext(InviteCodeModel inviteCodeModel) {
                        mView.inviteCodeInquireUserSuccess(inviteCodeModel);
                        super.onNext(inviteCodeModel);
                    }

                }));
    }

    //用户个人信息
    @Override
    public void seluserInforDetails() {
        // The method takes no parameter, so which details come back is decided entirely by the
        // service call.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class).seluserInforDetails()
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SelUserDetailsModel>(mView,false) {
                    @Override
                    public void onNext(SelUserDetailsModel selUserDetailsModel) {
                        mView.seluserInforDetailsSuccess(selUserDetailsModel);
                        super.onNext(selUserDetailsModel);
                    }

                }));
    }

    @Override
    public void changeUserInfor(ChangeUserInforParam param) {
        // The param object is passed straight to the service, so any field validation must happen
        // before this call.
        mCompositeDisposable.add(mRetrofit.create(Apis.LoginService.class).changeUserInfor(param)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<SingleMessage>(mView,false) {
                    @Override
                    public void onNext(SingleMessage singleMessage) {
                        mView.changeUserInforSuccess(singleMessage);
                        super.onNext(singleMessage);
                    }

                }));
    }

    //邀请人
    @Override
    public void selInvitedUserById(String id) {
        // Unlike the other three methods, this one uses the red-packet service, so changes to the
        // login service interface do not affect it.
        mCompositeDisposable.add(mRetrofit.create(Apis.RedPacketService.class).selInvitedUserById(id)
                .compose(RxScheduler.flowableTransformerIoToMain())
                .subscribeWith(new CustomSubscriber<InvitedUserByIdModel>(mView,false) {
                    @Override
                    public void onNext(InvitedUserByIdModel model) {
                        // Each emitted item produces one selInvitedUserByIdSuccess call, followed
                        // by the base handling.
                        mView.selInvitedUserByIdSuccess(model);
                        super.onNext(model);
                    }

                }));
    }
}
