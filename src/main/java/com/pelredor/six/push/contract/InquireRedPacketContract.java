/*
 * Groups the red-packet view and presenter. Each of the four requests answers through a View
 * callback named after it with Success appended, and the View also inherits BaseView's progress
 * and error callbacks.
 */
package com.pelredor.six.push.contract;

import com.pelredor.six.push.base.BaseView;
import com.pelredor.six.push.base.RxPresenter;
import com.pelredor.six.push.model.InquireDetailsModel;
import com.pelredor.six.push.model.InquireRedPacketModel;
import com.pelredor.six.push.model.SenderInforModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.param.BroadcastInforParam;
import com.pelredor.six.push.model.param.GameForResultParam;

import java.util.List;

public class InquireRedPacketContract {

    public interface View extends BaseView {
        /**
         * Broadcast info returns as the same InquireDetailsModel type that
         * GetInquireDetailsContract uses for red packet details.
         */
        void broadcastRedPacketInforSuccess(InquireDetailsModel inquireDetailsModel);
        void gameRedPacketForResultSuccess(SingleMessage message);
        /**
         * The map query takes no arguments and returns a plain List rather than a paged model.
         */
        void inquireMapRedPacketSuccess(List<InquireRedPacketModel> list);
        void getRedPacketSenderInforSuccess(SenderInforModel model);
    }

    public interface Presenter extends RxPresenter<InquireRedPacketContract.View> {
        void broadcastRedPacketInfor(BroadcastInforParam broadcastInforParam);
        void gameRedPacketForResult(GameForResultParam gameForResultParam);
        void inquireMapRedPacket();
        /**
         * redPacketType is a boxed Integer sent along with redPacketId.
         */
        void getRedPacketSenderInfor(String redPacketId, Integer redPacketType);
    }

}
