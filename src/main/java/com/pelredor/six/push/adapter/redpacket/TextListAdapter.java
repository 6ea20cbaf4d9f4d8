/*
 * Lists text resources of one category, showing each resource's content as a clickable line so the
 * host can take the picked text.
 */
package com.pelredor.six.push.adapter.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.WordAndImageModel;

public class TextListAdapter extends BaseQuickAdapter<WordAndImageModel.GameResourcesBean, BaseViewHolder> {


    public TextListAdapter() {
        super(R.layout.text_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordAndImageModel.GameResourcesBean item) {
        helper.setText(R.id.text_context, item.getContent());
        // Only the text view is the click target, not the surrounding row.
        helper.addOnClickListener(R.id.text_context);
    }
}
