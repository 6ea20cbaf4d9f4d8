/*
 * Builds the coin store grid: each goods record shows a square cover image, its name and its coin
 * price. The product layout is registered as a clickable child, so a tap reaches the host's
 * item-child click listener.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.view.SquareImageView;

public class CoinStoreListAdapter extends BaseQuickAdapter<GoodsLiseModel.RecordsBean, BaseViewHolder> {


    public CoinStoreListAdapter() {
        super(R.layout.coin_store_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLiseModel.RecordsBean item) {
        SquareImageView coin_store_image = helper.getView(R.id.coin_store_image);
        // ImageLoader loads the image into the view asynchronously, using the adapter's context.
        ImageLoader.loadImage(mContext, item.getCoverImage(), coin_store_image);

        helper.addOnClickListener(R.id.product_layout);
        helper.setText(R.id.product_name, item.getName());
        // The coin value goes through String.valueOf because setText with a number would be taken
        // as a string resource id.
        helper.setText(R.id.coin_num, String.valueOf(item.getCoin()));
    }
}
