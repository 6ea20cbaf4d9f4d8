/*
 * Shows one game resource per row as an image, treating the resource's content as the image source
 * handed to ImageLoader. The image is registered as a clickable child, so the host hears about the
 * picture that was picked.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;
import com.pelredor.six.push.model.WordAndImageModel;

public class PictureListItemAdapter extends BaseQuickAdapter<WordAndImageModel.GameResourcesBean, BaseViewHolder> {


    public PictureListItemAdapter() {
        super(R.layout.picture_list_item_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordAndImageModel.GameResourcesBean item) {
        ImageView image = helper.getView(R.id.image);
        // The content string is passed straight to the loader as the image location.
        ImageLoader.loadImage(mContext,item.getContent(),image);
        helper.addOnClickListener(R.id.image);
    }
}
