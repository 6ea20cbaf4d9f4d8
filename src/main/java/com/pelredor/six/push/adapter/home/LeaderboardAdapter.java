/*
 * Row adapter for the activity leaderboard that inflates one leaderboard_item per String entry.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

/**
 *活跃度榜单
 */

public class LeaderboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LeaderboardAdapter() {
        super(R.layout.leaderboard_item);
    }

    /**
     * Binds nothing, so each row shows only what the layout declares, whatever the item string
     * holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
