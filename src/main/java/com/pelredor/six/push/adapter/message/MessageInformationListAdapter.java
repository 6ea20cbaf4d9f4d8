/*
 * Shows a read-only list of strings with no click registration, so taps on these rows are not
 * reported to any child-click listener.
 */
package com.pelredor.six.push.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;

/**
 * Rows inflate message_information_list_item and show each String in its text view.
 */
public class MessageInformationListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MessageInformationListAdapter() {
        super(R.layout.message_information_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.message_text, item);
    }
}
