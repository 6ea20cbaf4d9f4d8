/*
 * Lists the user's exchange records ten at a time in a SixRefreshLayout. Refresh resets pageNum to
 * 1 and load-more increments it, and both pass the value to ExchangeRecordPresenter. The success
 * callback gives the page's records and that page number to the layout. The presenter lives from
 * initDatas until onDestroy.
 */
package com.pelredor.six.push.activity.home;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.ExchangeRecordAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.ExchangeRecordContract;
import com.pelredor.six.push.model.ExchangeRecordModel;
import com.pelredor.six.push.presenter.ExchangeRecordPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends BaseActivity implements ExchangeRecordContract.View {

    SixRefreshLayout refreshLayout;
    ExchangeRecordContract.Presenter mPresenter;
    ExchangeRecordAdapter mAdapter;
    int pageNum, pageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initDatas() {
        initToolBar("兑换记录", true);
        mPresenter = new ExchangeRecordPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.refresh_layout);
        mAdapter = new ExchangeRecordAdapter();
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            // A refresh always asks again for the first page.
            pageNum = 1;
            mPresenter.selExchangeRecordList(pageNum, pageSize);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // With pageSize 10, page 2 covers records 11 to 20.
            pageNum++;
            mPresenter.selExchangeRecordList(pageNum, pageSize);
        });
        // Triggers the first load, which needs mPresenter set in initDatas.
        refreshLayout.autoRefresh();
    }

    @Override
    public void selExchangeRecordListSuccess(ExchangeRecordModel recordModel) {
        refreshLayout.onSuccess(recordModel.getRecords(), pageNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas.
        mPresenter.dropView();
    }
}
