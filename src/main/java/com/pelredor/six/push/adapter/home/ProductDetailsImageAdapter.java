/*
 * Shows product detail pictures, one URL string per row, each loaded through ImageLoader into a
 * SquareImageView.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.view.SquareImageView;

/**
 * 产品详情图片
 */

public class ProductDetailsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductDetailsImageAdapter() {
        super(R.layout.product_details_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getView's generic return casts implicitly, so details_image in the layout must be a
        // SquareImageView or binding throws ClassCastException.
        SquareImageView imageView=helper.getView(R.id.details_image);
        ImageLoader.loadImage(mContext,item,imageView);
    }
}
