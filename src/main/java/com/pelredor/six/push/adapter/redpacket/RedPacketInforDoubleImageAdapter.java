/*
 * Shows a list of image URLs, one per row, in the two-column style layout, loading each string
 * into infor_image. The image is registered as a clickable child, so the host learns which picture
 * was tapped.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;

public class RedPacketInforDoubleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RedPacketInforDoubleImageAdapter() {
        super(R.layout.red_packet_infor_double_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.infor_image);
        // The item string is given to the loader as-is as the image location.
        ImageLoader.loadImage(mContext,item,imageView);
        helper.addOnClickListener(R.id.infor_image);
    }
}
