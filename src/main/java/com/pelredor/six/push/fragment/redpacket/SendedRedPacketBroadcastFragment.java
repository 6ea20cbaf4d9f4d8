/*
 * Lists red packets from myRedPacketList with category 2, ten per page, and reuses
 * ReceivedRedPacketListAdapter and the SixRefreshLayout paging of the other red-packet lists. A
 * refresh sets pageNum to 1, a load-more increments it, and each answer passes the records and the
 * page number to the layout. Tapping any item opens GuangBoRedPacketInformationActivity for that
 * item.
 */
package com.pelredor.six.push.fragment.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.redpacket.GuangBoRedPacketInformationActivity;
import com.pelredor.six.push.adapter.redpacket.ReceivedRedPacketListAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.MyRedPacketContract;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.presenter.MyRedPacketPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

public class SendedRedPacketBroadcastFragment extends BaseFragment implements MyRedPacketContract.View {

    Unbinder unbinder;

    int pageSize;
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
        View view = inflater.inflate(R.layout.sended_red_packet_fragment, container, false);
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
        // Category 2 selects this list; the same presenter call with 1 or 3 feeds the other lists.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.myRedPacketList(pageNum, pageSize, 2, null);
        });
        // Each load-more asks for the page after the last one requested, for example page 2 after
        // the first refresh.
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.myRedPacketList(pageNum, pageSize, 2, null);
        });
        refreshLayout.autoRefresh();

        // Unlike the received list, every item opens the same screen whatever its type, with type
        // "8" and the item's id as "red_id".
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GuangBoRedPacketInformationActivity.class);
                intent.setType("8");
                intent.putExtra("red_id",mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();

    }

    @Override
    public void myRedPacketListSuccess(MyRedPcketModel model) {
        // pageNum still holds the page requested last and is passed along with the records.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }
}
