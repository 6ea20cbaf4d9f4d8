/*
 * Binds friend-contribution income records, one per row, showing the creation time and the amount
 * formatted as currency.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.FriendsTributeModel;

import java.text.DecimalFormat;

/**
 * 朋友贡献
 * 收益
 */

public class FriendsTributeAdapter extends BaseQuickAdapter<FriendsTributeModel.RecordsBean, BaseViewHolder> {
    public FriendsTributeAdapter() {
        super(R.layout.friends_tribute_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsTributeModel.RecordsBean item) {
        helper.setText(R.id.time,item.getCreateTime());
        // getAmount() is in hundredths, and the pattern keeps exactly two decimals and at least
        // one integer digit. So 7 shows as "¥ 0.07" and 250000 as "¥ 2500.00".
        helper.setText(R.id.amount,"¥ " + new DecimalFormat("######0.00").format(item.getAmount()/100.0));

    }
}
