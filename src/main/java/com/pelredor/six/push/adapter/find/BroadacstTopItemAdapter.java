/*
 * Binds one image URL per row of the horizontal strip nested inside a broadcast row. The URL is
 * loaded into the row's image and the card corners are rounded. Taps on the image go to the
 * item-child click listener, which the outer adapter forwards to its own row.
 */
package com.pelredor.six.push.adapter.find;

import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;

/**
 * 广播
 */
public class BroadacstTopItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public BroadacstTopItemAdapter() {
        super(R.layout.broadacst_top_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.addOnClickListener(R.id.broadcast_top_image);

        CardView cardView = helper.getView(R.id.card_view);
        ImageView broadcastTopImage = helper.getView(R.id.broadcast_top_image);

        ImageLoader.loadImage(mContext,item,broadcastTopImage);

        cardView.setRadius(15);
    }
}
