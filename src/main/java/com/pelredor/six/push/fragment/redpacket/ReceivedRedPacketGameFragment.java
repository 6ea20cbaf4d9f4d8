/*
 * Lists red packets from myRedPacketList with category 3, ten per page, in a SixRefreshLayout fed
 * by MyRedPacketPresenter. It pages the same way as ReceivedRedPacketBroadcastFragment and
 * inflates the same layout. It sets no item click handler, so tapping an item opens nothing.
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

public class ReceivedRedPacketGameFragment extends BaseFragment implements MyRedPacketContract.View {

    Unbinder unbinder;

    int pageSize;
    /**
     * Set to 1 on refresh and incremented on load-more, then handed back to the layout together
     * with each answer.
     */
    int pageNum;
    ReceivedRedPacketListAdapter mAdapter;
    MyRedPacketContract.Presenter mPresenter;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.received_red_packet_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        mPresenter = new MyRedPacketPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;

        mAdapter = new ReceivedRedPacketListAdapter();
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            // Category 3 tells this list apart from the lists that use 1 and 2.
            mPresenter.myRedPacketList(pageNum, pageSize, 3, null);
        });
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.myRedPacketList(pageNum, pageSize, 3, null);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind made in onCreateView and the takeView made in initDatas.
        unbinder.unbind();
        mPresenter.dropView();

    }

    @Override
    public void myRedPacketListSuccess(MyRedPcketModel model) {
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }
}
