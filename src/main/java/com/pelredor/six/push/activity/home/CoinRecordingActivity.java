/*
 * Lists the user's coin records page by page in a SixRefreshLayout. Pull-to-refresh goes back to
 * page 1 and load-more moves to the next page; both ask GetMyScorePresenter for records. Its
 * callback hands each page's records and the current page number back to the layout. The presenter
 * is attached in initDatas and released in onDestroy.
 */
package com.pelredor.six.push.activity.home;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.CoinRecordingAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetMyScoreContract;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.presenter.GetMyScorePresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * 金币记录
 */
public class CoinRecordingActivity extends BaseActivity implements GetMyScoreContract.View {

    SixRefreshLayout refreshLayout;
    GetMyScoreContract.Presenter mPresenter;
    CoinRecordingAdapter mAdapter;
    int pageNum, pageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_recording;
    }

    @Override
    protected void initDatas() {
        initToolBar("金币记录", true);
        mPresenter = new GetMyScorePresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.refresh_layout);
        mAdapter = new CoinRecordingAdapter();
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            // Refresh starts over at page 1, with pageSize fixed at 10.
            pageNum = 1;
            mPresenter.getMyCoinList(pageNum, pageSize);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // pageNum is advanced before the request, so after a refresh the second load-more asks
            // for page 3.
            pageNum++;
            mPresenter.getMyCoinList(pageNum, pageSize);
        });
        // Starts the first load at once; this uses mPresenter, so initDatas must already have run.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getMyCoinListSuccess(ScoreListModel list) {
        refreshLayout.onSuccess(list.getRecords(), pageNum);
    }

    @Override
    public void getMyCoinSuccess(CoinModel coin) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas.
        mPresenter.dropView();
    }
}
