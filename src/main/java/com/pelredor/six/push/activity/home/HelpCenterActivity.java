/*
 * Shows the help questions and answers as one flat list. initViews sets up a linear RecyclerView
 * and sends a single request to SelHelpQaListPresenter. The callback replaces the adapter's data,
 * and there is no paging or pull-to-refresh.
 */
package com.pelredor.six.push.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.HelpCenterAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.SelHelpQaListContract;
import com.pelredor.six.push.model.HelpQaListModel;
import com.pelredor.six.push.presenter.SelHelpQaListPresenter;

import java.util.List;

/**
 * 帮助中心：常见问题与解答
 */
public class HelpCenterActivity extends BaseActivity implements SelHelpQaListContract.View {

    SelHelpQaListContract.Presenter mPresenter;
    HelpCenterAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initDatas() {
        initToolBar("帮助中心", true);
        mPresenter = new SelHelpQaListPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HelpCenterAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loaded once per creation of the screen; it needs mPresenter from initDatas.
        mPresenter.selHelpQAList();
    }

    @Override
    public void selHelpQAListSuccess(List<HelpQaListModel> list) {
        // setNewData replaces any earlier list instead of appending to it.
        mAdapter.setNewData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in initDatas.
        mPresenter.dropView();
    }
}
