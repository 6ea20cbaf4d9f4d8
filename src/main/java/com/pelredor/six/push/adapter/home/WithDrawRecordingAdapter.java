/*
 * Renders withdrawal records, one per row, each with a payment-channel icon, the amount and its
 * creation time.
 */
package com.pelredor.six.push.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;

import java.text.DecimalFormat;

/**
 * 提现记录
 */

public class WithDrawRecordingAdapter extends BaseQuickAdapter<MoneyWithDrawRecordingModel.RecordsBean, BaseViewHolder> {
    public WithDrawRecordingAdapter() {
        super(R.layout.with_draw_recording_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, MoneyWithDrawRecordingModel.RecordsBean item) {
        ImageView imageView=helper.getView(R.id.zhifubao_image);
        // Channel type 1 picks the zhifubao icon. Every other value, including unknown ones, falls
        // back to the weixin_zf icon.
        if(item.getChannelType()==1){
            ImageLoader.loadImage(mContext,R.mipmap.zhifubao,imageView);
        }else {
            ImageLoader.loadImage(mContext,R.mipmap.weixin_zf,imageView);
        }
        // The amount is in hundredths and shown with two decimals, so 10000 reads "¥ 100.00" and 3
        // reads "¥ 0.03".
        helper.setText(R.id.money,"¥ " + new DecimalFormat("######0.00").format(item.getAmount()/100.0));
        helper.setText(R.id.time,item.getCreateTime());
    }
}
