/*
 * Binds each notification record to a message_assistant_item row by writing its title into
 * context_text.
 */
package com.pelredor.six.push.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.NotificationRecordModel;

public class MessageAssistantAdapter extends BaseQuickAdapter<NotificationRecordModel.RecordsBean, BaseViewHolder> {


    public MessageAssistantAdapter() {
        super(R.layout.message_assistant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationRecordModel.RecordsBean item) {
        // Registering the whole message layout routes a tap anywhere on the row to the host's
        // item-child click listener rather than the item click listener.
        helper.addOnClickListener(R.id.message_layout);
        helper.setText(R.id.context_text, item.getTitle());
    }
}
