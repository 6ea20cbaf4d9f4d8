/*
 * Fills each exchange-record row with the item's cover image, name and creation time, and with a
 * status text chosen from its numeric status code.
 */
package com.pelredor.six.push.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.ExchangeRecordModel;

/**
 * 兑换记录
 */

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordModel.RecordsBean, BaseViewHolder> {
    public ExchangeRecordAdapter() {
        super(R.layout.exchange_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordModel.RecordsBean item) {
        ImageView imageView=helper.getView(R.id.image_view);
        ImageLoader.loadImage(mContext,item.getCoverImage(),imageView);
        helper.setText(R.id.exchange_context,item.getName());
        helper.setText(R.id.exchange_time,item.getCreateTime());
        // Status codes 1 to 4 each map to one fixed text, from pending through seller-confirmed.
        // Any other code sets nothing, so exchange_state keeps whatever text the view already
        // holds, which on a recycled row is the last one bound.
        if(item.getStatus()==1){
            helper.setText(R.id.exchange_state,"待处理");
        }else if(item.getStatus()==2){
            helper.setText(R.id.exchange_state,"已发货");
        }else if(item.getStatus()==3){
            helper.setText(R.id.exchange_state,"已到货");
        }else if(item.getStatus()==4){
            helper.setText(R.id.exchange_state,"卖家已确认");
        }


    }
}
