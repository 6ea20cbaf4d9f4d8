/*
 * Shows a paged list of red packet records in a SixRefreshLayout, loaded through
 * MyRedPacketPresenter. initDatas attaches the presenter and adapter, then installs refresh and
 * load-more listeners. Each listener sets pageNum and asks the presenter for that page, and
 * myRedPacketListSuccess passes the returned records with pageNum back to the layout. initDatas
 * uses refreshLayout, so it relies on onCreateView having bound it first. onDestroyView releases
 * the binding and the presenter's view.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.ReceivedRedPacketListAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.MyRedPacketContract;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.presenter.MyRedPacketPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

public class SendedRedPacketGameFragment extends BaseFragment implements MyRedPacketContract.View {
    Unbinder unbinder;

    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;

    MyRedPacketContract.Presenter mPresenter;

    ReceivedRedPacketListAdapter mAdapter;

    /**
     * Page to request, counted from 1. Refresh resets it and load-more increments it, and the
     * success callback reports it back to refreshLayout.
     */
    int pageNum;
    /**
     * Fixed rows per request, sent with every page request.
     */
    int pageSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.sended_red_packet_fragment, container,
                false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initDatas() {
        mPresenter = new MyRedPacketPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
        mAdapter = new ReceivedRedPacketListAdapter();
        refreshLayout.setAdapter(mAdapter);
        // Pull-to-refresh always goes back to page 1. For example, after pages 1 to 3 have loaded,
        // the next request is page 1 with size 10.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.myRedPacketList(pageNum, pageSize, 4, null);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Incremented before the request, so the first load-more after a refresh asks for page
            // 2.
            pageNum++;
            mPresenter.myRedPacketList(pageNum, pageSize, 4, null);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, then detaches the presenter that
        // took this view in initDatas.
        unbinder.unbind();
        mPresenter.dropView();
    }

    @Override
    public void myRedPacketListSuccess(MyRedPcketModel result) {
        // Forwards the records with the page number last set by a listener.
        refreshLayout.onSuccess(result.getRecords(), pageNum);
    }
}
