/*
 * Lists red-packet moments, one per row, each showing its timestamp and a money amount stored in
 * hundredths.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.BrowseRecordingModel;

import java.text.DecimalFormat;

/**
 * 朋友贡献
 * 红包时刻
 */

public class FriendsTimeAdapter extends BaseQuickAdapter<BrowseRecordingModel.ListBean, BaseViewHolder> {

    public FriendsTimeAdapter() {
        super(R.layout.friends_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseRecordingModel.ListBean item) {
        // Dividing by 100.0 gives two decimals: getNum() 1234 becomes "¥ 12.34". The 0 before the
        // point keeps a leading digit, so 5 becomes "¥ 0.05".
        helper.setText(R.id.money,  "¥ " + new DecimalFormat("######0.00").format(item.getNum()/100.0));
        helper.setText(R.id.time,item.getCreateTime());


    }
}
