/*
 * Shows each help Q&A entry in a help_center_item row as a question text with its answer text
 * below, without any click handling.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.HelpQaListModel;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpQaListModel, BaseViewHolder> {

    public HelpCenterAdapter() {
        super(R.layout.help_center_item);
    }

    /**
     * Both texts are set on every bind, so a recycled row never shows the previous entry's answer.
     */
    @Override
    protected void convert(BaseViewHolder helper, HelpQaListModel item) {
        helper.setText(R.id.question_text, item.getQuestion());
        helper.setText(R.id.answer_text, item.getAnswer());
    }
}
