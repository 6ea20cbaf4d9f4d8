/*
 * Row adapter for the revenue management list that inflates one revenue_management_list_item per
 * String entry.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

/**
 * 收入管理列表
 */

public class RevenueManagementListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RevenueManagementListAdapter() {
        super(R.layout.revenue_management_list_item);
    }

    /**
     * Leaves every row as the layout declares; the item string is never displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
