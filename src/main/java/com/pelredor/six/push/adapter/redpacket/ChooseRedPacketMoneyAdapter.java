/*
 * Renders each price option as one text line of amount and packet count, making the row layout
 * clickable so the host can act on the chosen option.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.GamePriceModel;

public class ChooseRedPacketMoneyAdapter extends BaseQuickAdapter<GamePriceModel, BaseViewHolder> {


    public ChooseRedPacketMoneyAdapter() {
        super(R.layout.choose_red_packet_money_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GamePriceModel item) {
        // Both numbers are joined through String.valueOf with no number formatting, then the yuan
        // and packet-count units are appended.
        helper.setText(R.id.red_packet_infor, String.valueOf(item.getAmount()) + "元" + "  " + String.valueOf(item.getTotalNum()) + "个红包");
        helper.addOnClickListener(R.id.item_layout);
    }
}
