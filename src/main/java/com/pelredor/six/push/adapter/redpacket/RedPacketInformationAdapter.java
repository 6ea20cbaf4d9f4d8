/*
 * Lists who received a share of a red packet: avatar, nickname, time received and the amount in
 * yuan. The whole item layout is a clickable child. The amount arrives in hundredths of a yuan and
 * is converted and formatted here before display.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class RedPacketInformationAdapter extends BaseQuickAdapter<RedPacketMoneyRecordModel.SimpleUserAmountsBean, BaseViewHolder> {

    public RedPacketInformationAdapter() {
        super(R.layout.red_packet_information_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketMoneyRecordModel.SimpleUserAmountsBean item) {
        helper.addOnClickListener(R.id.item_layout);

        CircleImageView user_head = helper.getView(R.id.user_head);
        // Null or empty avatar both fall back to the bundled default head image.
        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadImage(mContext, R.mipmap.userhead, user_head);
        } else {
            ImageLoader.loadImage(mContext, item.getAvatar(), user_head);
        }
        helper.setText(R.id.user_name, item.getNickname());
        helper.setText(R.id.time, item.getCreateTime());

        // The pattern keeps at least one integer digit and exactly two decimals, rounding
        // half-even by DecimalFormat's default.
        DecimalFormat df = new DecimalFormat("######0.00");
        // Dividing by 100.00 forces floating-point division: 1234 becomes 12.34 and 5 becomes
        // 0.05, shown as "12.34 元" and "0.05 元".
        double amount = item.getAmount() / 100.00;
        String amountText = df.format(amount) + " 元";

        helper.setText(R.id.money, amountText);
    }
}
