/*
 * Lists report categories by name. Tapping a name is forwarded to the host's child-click listener
 * together with the row position, which identifies the bound ReportTypeModel.
 */
package com.pelredor.six.push.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.ReportTypeModel;

/**
 * 举报类型Adapter
 */

public class ReportTypeListAdapter extends BaseQuickAdapter<ReportTypeModel, BaseViewHolder> {

    public ReportTypeListAdapter() {
        super(R.layout.report_type_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeModel item) {
        helper.setText(R.id.menu_name, item.getTypeName());
        helper.addOnClickListener(R.id.menu_name);

    }
}
