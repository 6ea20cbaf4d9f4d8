/*
 * Declares two send requests: sendBroadcast with a SendBroadcastParam and sendGameRedPacket with a
 * SendGameRedPacketParam. Each has its own View success callback carrying a SingleMessage, so the
 * View can tell which send finished.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.SendBroadcastParam;
import com.pelredor.six.push.model.param.SendGameRedPacketParam;

public class SendRedPacketContract {

    public interface View extends BaseView {
        void sendBroadcastSuccess(SingleMessage singleMessage);
        void sendGameRedPacketSuccess(SingleMessage singleMessage);
    }

    public interface Presenter extends RxPresenter<SendRedPacketContract.View> {
        void sendBroadcast(SendBroadcastParam param);
        void sendGameRedPacket(SendGameRedPacketParam param);
    }

}
