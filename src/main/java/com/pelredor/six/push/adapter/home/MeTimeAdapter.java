/*
 * Lists the user's own vitality gains, one per row, with the gained amount and its timestamp.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.BrowseRecordingModel;

/**
 * 我的贡献
 * 体力时刻
 */

public class MeTimeAdapter extends BaseQuickAdapter<BrowseRecordingModel.ListBean, BaseViewHolder> {

    public MeTimeAdapter() {
        super(R.layout.me_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseRecordingModel.ListBean item) {
        // The number is shown without scaling, unlike the money adapters: getNum() 5 reads "+5"
        // followed by the vitality suffix.
        helper.setText(R.id.vitality, "+"+String.valueOf(item.getNum())+"体力");
        helper.setText(R.id.time,item.getCreateTime());

    }
}
