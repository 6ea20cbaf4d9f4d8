/*
 * Lists the resource categories by type name, one clickable label per row, so the host can switch
 * to the images of the category that was tapped.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.WordAndImageModel;

public class PictureListAdapter extends BaseQuickAdapter<WordAndImageModel, BaseViewHolder> {


    public PictureListAdapter() {
        super(R.layout.picture_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordAndImageModel item) {
        helper.setText(R.id.one_level_name, item.getTypeName());
        // The label itself, not the whole row, is the registered click target.
        helper.addOnClickListener(R.id.one_level_name);
    }
}
