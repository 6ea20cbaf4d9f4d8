/*
 * Wraps a RecyclerView with a vertical LinearLayoutManager inside a SmartRefreshLayout, both built
 * in code and filling this FrameLayout. The page supplies a BaseQuickAdapter and refresh and
 * load-more listeners, which fire the page's own request. The page reports each answer through
 * onSuccess with the page number it asked for. In this class only onSuccess replaces or extends
 * the list and closes the refresh or load-more spinner, so each request has to end in an onSuccess
 * call for its spinner to stop.
 */
package com.pelredor.six.push.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新 / 上拉加载的列表：SmartRefreshLayout 里放一个 RecyclerView。
 * 页面在监听里请求第 page 页，拿到数据后调 onSuccess(list, page)，这里负责刷新列表和收起加载状态。
 */
public class SixRefreshLayout extends FrameLayout {

    /**
     * onSuccess treats an answer as a refresh only when it is reported with page 1 or lower.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** 各页面都按每页 10 条请求，不满 10 条即最后一页 */
    private static final int PAGE_SIZE = 10;

    private final SmartRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    /**
     * Set by setAdapter and dereferenced by onSuccess, so setAdapter must come before the first
     * result is reported.
     */
    private BaseQuickAdapter mAdapter;

    public SixRefreshLayout(Context context) {
        this(context, null);
    }

    public SixRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        // The library's listener receives the layout; it is ignored, and the page's no-argument
        // callback is called.
        mRefreshLayout.setOnRefreshListener(layout -> listener.onRefresh());
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        mRefreshLayout.setOnLoadmoreListener(layout -> listener.onLoadMore());
    }

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * 第 1 页替换列表，之后的页追加；不满一页时不再加载更多。
     */
    @SuppressWarnings("unchecked")
    public void onSuccess(List<?> data, int page) {
        // A null result is treated as an empty page, so it ends loading like any short page.
        List list = data == null ? new ArrayList() : data;
        // For a refresh, 10 items turn load-more on, and 7 items turn it off because a short first
        // page is already the last one.
        if (page <= 1) {
            mRefreshLayout.finishRefresh();
            // Clears a no-more-data state left by an earlier short page, so load-more can work
            // again after a refresh.
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.setEnableLoadmore(list.size() >= PAGE_SIZE);
            mAdapter.setNewData(list);
            // An empty first page shows the empty layout instead of a blank list.
            if (list.isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_view);
            }
        } else {
            // Later pages are appended. A full page of 10 keeps load-more open, while a short one,
            // such as 3 items, marks the end so the footer stops asking.
            mAdapter.addData(list);
            if (list.size() >= PAGE_SIZE) {
                mRefreshLayout.finishLoadmore();
            } else {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }
}
