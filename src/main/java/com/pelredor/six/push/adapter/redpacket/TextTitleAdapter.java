/*
 * Lists the text resource categories by type name, each as a clickable title that the host uses to
 * pick a category.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.WordAndImageModel;

public class TextTitleAdapter extends BaseQuickAdapter<WordAndImageModel, BaseViewHolder> {


    public TextTitleAdapter() {
        super(R.layout.text_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordAndImageModel item) {
        helper.setText(R.id.text_title,item.getTypeName());
        // The title view itself is registered, so taps reach the host's item-child click listener.
        helper.addOnClickListener(R.id.text_title);
    }
}
