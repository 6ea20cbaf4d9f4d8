/*
 * Shows a grid of material images loaded from URL strings. Taps are reported to a custom listener
 * as a position in the adapter's data list. The host sets that listener through
 * setOnItemClickListener; if none is set, a tap does nothing here.
 */
package com.pelredor.six.push.adapter.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.glide.ImageLoader;

/**
 * 素材图片
 */

public class MaterialImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaterialImageListAdapter() {
        super(R.layout.material_image_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String  item) {
        helper.addOnClickListener(R.id.material_image);
       ImageView imageView=helper.getView(R.id.material_image);
        // The URL string is handed straight to ImageLoader; this adapter does no parsing or
        // checking of it.
        ImageLoader.loadImage(mContext,  item, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is found by scanning the data for an equal URL, and the last
                    // match wins. With ["a","b","a"], tapping either "a" reports 2; an item no
                    // longer in the data reports 0.
                    int position = 0;
                    for(int i=0;i<getData().size();i++){
                        if(getData().get(i).equals(item)){
                            position=i;
                        }
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
