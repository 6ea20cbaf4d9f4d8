package com.pelredor.six.push.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

/**
 * Rows inflate message_information_list_item. The String item is not written into any view, so
 * every row shows only the layout's own content.
 */
public class MessageInformationListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MessageInformationListAdapter() {
        super(R.layout.message_information_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
