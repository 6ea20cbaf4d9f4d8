/*
 * Lists the goods of one category in a two-column vertical grid, fetched from GoodsPresenter ten
 * records at a time. Pull-to-refresh resets pageNum to 1 and load-more increments it, and both
 * send goodsType, pageNum and pageSize to goodsTypeSearchGoods. The answer comes back through
 * goodsTypeSearchGoodsSuccess, which ends the refresh or load-more state, decides whether another
 * page may be loaded, and appends the records to the adapter. initDatas needs the views bound in
 * onCreateView to be set, and onDestroyView detaches the presenter and unbinds them.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.ProductDetailsActivity;
import com.pelredor.six.push.adapter.redpacket.CoinStoreListAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.GoodsContract;
import com.pelredor.six.push.model.GoodDetailsModel;
import com.pelredor.six.push.model.GoodsLiseModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.GoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Shows the goods for the category in `goodsType` as a two-column grid, loaded ten per page with
 * pull-to-refresh and load-more.
 */
public class CoinStoreFragment extends BaseFragment implements GoodsContract.View {

    private String goodsType;
    GoodsContract.Presenter mPresenter;
    CoinStoreListAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page requested last. It starts at 0 and becomes 1 on the first refresh, which the
     * autoRefresh call at the end of initDatas starts.
     */
    int pageNum;
    /**
     * Records asked for per request, and also the size a page must reach before another page is
     * assumed to exist.
     */
    int pageSize;
    Unbinder unbinder;
    /**
     * The given goodsType is stored as it is and passed unchanged as the category to every
     * goodsTypeSearchGoods call.
     */
    public static CoinStoreFragment getInstance(String  goodsType) {
        CoinStoreFragment fragment = new CoinStoreFragment();
        fragment.goodsType = goodsType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coin_store_feagment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        mPresenter = new GoodsPresenter();
        mPresenter.takeView(this);

        pageSize = 10;

        GridLayoutManager  layoutManager = new GridLayoutManager(mContext,2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CoinStoreListAdapter();
        recyclerView.setAdapter(mAdapter);
        // A refresh starts over at page 1 and turns load-more off until the answer shows whether a
        // second page can exist.
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadmore(false);
            }
            mPresenter.goodsTypeSearchGoods(goodsType,pageNum,pageSize);
        });
        // Each load-more asks for the next page, for example page 2 and then page 3 after a first
        // refresh.
        refreshLayout.setOnLoadmoreListener(layout -> {
            pageNum++;
            mPresenter.goodsTypeSearchGoods(goodsType,pageNum,pageSize);
        });
        refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.dropView();
        unbinder.unbind();
    }

    @Override
    public void goodsTypeSearchGoodsSuccess(GoodsLiseModel model) {
        // refreshLayout is null once the views are unbound, so an answer that arrives after
        // onDestroyView is dropped here.
        if (refreshLayout != null) {
            if (refreshLayout.isEnabled()) {
                // The first page replaces the list. With pageSize 10, an answer of 10 records
                // keeps load-more on, while 7 records turn it off because no further page can
                // follow.
                if (pageNum == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    refreshLayout.setEnableLoadmore(model.getRecords().size() < pageSize ? false : true);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A later page shorter than pageSize, for example 4 records, marks the end, so
                    // load-more stops offering more.
                    if (model.getRecords().size() >= pageSize) {
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
            // Records are appended in both cases; the page-1 branch cleared the old ones first, so
            // a refresh replaces the list and a load-more extends it.
            mAdapter.addData(model.getRecords());
            if (mAdapter.getData().isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_view);
            }
            // The listener is set again on every answer and replaces the previous one. It opens
            // ProductDetailsActivity with the tapped item's id under the extra key "Id".
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext,ProductDetailsActivity.class );
                    intent.putExtra("Id",mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void selGoodsDetailsSuccess(GoodDetailsModel model) {

    }

    @Override
    public void exchangeProductsSuccess(SingleMessage model) {

    }
}
