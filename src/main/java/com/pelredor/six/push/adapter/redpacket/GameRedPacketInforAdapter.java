package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;

import java.text.DecimalFormat;

/**
 * Rows inflate game_red_packet_infor_item: who won a share of a game packet and how much.
 */
public class GameRedPacketInforAdapter extends BaseQuickAdapter<RedPacketMoneyRecordModel.SimpleUserAmountsBean, BaseViewHolder> {


    public GameRedPacketInforAdapter() {
        super(R.layout.game_red_packet_infor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketMoneyRecordModel.SimpleUserAmountsBean item) {
        helper.setText(R.id.user_name, item.getNickname());
        // The amount is in fen: 1234 shows "12.34 元".
        helper.setText(R.id.money, new DecimalFormat("######0.00").format(item.getAmount() / 100.00) + " 元");
    }
}
