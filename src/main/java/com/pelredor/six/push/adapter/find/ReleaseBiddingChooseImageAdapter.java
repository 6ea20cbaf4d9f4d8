/*
 * Binds the image grid on the bidding release screen, where each ImageModel is either the add
 * button or a chosen picture. Every tile gets a rounded card and reports taps on its image to the
 * item-child click listener.
 */
package com.pelredor.six.push.adapter.find;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.ImageModel;
import com.pelredor.six.push.model.ImageType;

/**
 * 图片选择
 */
public class ReleaseBiddingChooseImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {


    public ReleaseBiddingChooseImageAdapter() {
        super(R.layout.release_bidding_choose_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {

        CardView cardView = helper.getView(R.id.card_view);
        cardView.setRadius(16);
        AppCompatImageView headImage = helper.getView(R.id.head);

        helper.addOnClickListener(R.id.head);

        // BUTTON items always show the bundled placeholder picture; any other type loads its
        // stored path.
        if (item.getType() == ImageType.BUTTON) {
            ImageLoader.loadImage(mContext,R.mipmap.pic_g,headImage);
        } else {
            ImageLoader.loadImage(mContext,item.getPath(),headImage);
        }

    }
}
