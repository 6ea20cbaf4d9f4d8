/*
 * Inflates picture_name_item rows and makes picture_name clickable; the string item is not written
 * into the row here.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

public class PictureNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PictureNameAdapter() {
        super(R.layout.picture_name_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the click target is set, so any text shown comes from the layout itself.
        helper.addOnClickListener(R.id.picture_name);
    }
}
