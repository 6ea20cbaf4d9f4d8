/*
 * Binds red-packet income entries with the sender's avatar, nickname, time and amount. Entries
 * without a nickname or avatar fall back to the official-packet label and the app logo.
 */
package com.pelredor.six.push.adapter.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.RedPacketIncomeModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * 收益
 * 红包收益
 */

public class RedPacketIncomeAdapter extends BaseQuickAdapter<RedPacketIncomeModel.RecordsBean, BaseViewHolder> {
    public RedPacketIncomeAdapter() {
        super(R.layout.redpacket_income_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketIncomeModel.RecordsBean item) {
        CircleImageView circleImageView=helper.getView(R.id.avatar);
       // TextUtils.isEmpty treats null and "" alike, so either one loads the bundled app_logo.
       if (TextUtils.isEmpty(item.getAvatar())){
           ImageLoader.loadImage(mContext,R.mipmap.app_logo ,circleImageView);
       }else {
           ImageLoader.loadImage(mContext,item.getAvatar() ,circleImageView);
       }

        helper.setText(R.id.time,item.getCreateTime());
        // The amount is in hundredths and shown with two decimals, so 1999 reads "¥ 19.99".
        helper.setText(R.id.amount,"¥ " + new DecimalFormat("######0.00").format(item.getAmount()/100.0));
        // An empty or null nickname shows the official red-packet label. Both branches set the
        // text, so recycled rows are always refreshed.
        if(TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.nick_name,"官方红包");
        }else {
            helper.setText(R.id.nick_name,item.getNickname());
        }

    }
}
