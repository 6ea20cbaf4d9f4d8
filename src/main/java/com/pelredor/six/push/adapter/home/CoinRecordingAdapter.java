/*
 * Renders one coin-history record per row: its creation time, plus a signed coin amount whose sign
 * and label depend on the record type.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.ScoreListModel;

/**
 * 我的金币
 */

public class CoinRecordingAdapter extends BaseQuickAdapter<ScoreListModel.RecordsBean, BaseViewHolder> {
    public CoinRecordingAdapter() {
        super(R.layout.coin_recording_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreListModel.RecordsBean item) {
        helper.setText(R.id.time,item.getCreateTime());
        // Only type 101 counts as spending and gets a "- " prefix. Every other type, including
        // unknown ones, is shown as a gain, so 50 coins reads "+ 50".
        if(item.getType()==101){
            helper.setText(R.id.amount,  "- " + item.getCoinNum());
            helper.setText(R.id.get_coin_label,"花费金币");
        }else {
            helper.setText(R.id.amount, "+ " + item.getCoinNum());
            helper.setText(R.id.get_coin_label,"获得金币");
        }
    }
}
