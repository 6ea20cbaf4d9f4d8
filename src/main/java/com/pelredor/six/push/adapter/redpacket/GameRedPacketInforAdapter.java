package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

/**
 * Rows inflate game_red_packet_infor_item. The String item is not bound, so each row shows only
 * the layout's static content.
 */
public class GameRedPacketInforAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public GameRedPacketInforAdapter() {
        super(R.layout.game_red_packet_infor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
