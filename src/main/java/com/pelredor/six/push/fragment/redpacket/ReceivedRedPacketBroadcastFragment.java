/*
 * Lists red packets from myRedPacketList with category 1, ten per page, shown in a
 * SixRefreshLayout and fed by MyRedPacketPresenter. A refresh resets pageNum to 1 and a load-more
 * increments it before the presenter is called. The answer in myRedPacketListSuccess hands the
 * records and the page number to the layout. Tapping an item opens a detail screen that is chosen
 * by the item's type.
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
import com.pelredor.six.push.activity.redpacket.OfficialRedpacketInforActivity;
import com.pelredor.six.push.adapter.redpacket.ReceivedRedPacketListAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.MyRedPacketContract;
import com.pelredor.six.push.model.MyRedPcketModel;
import com.pelredor.six.push.presenter.MyRedPacketPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

public class ReceivedRedPacketBroadcastFragment extends BaseFragment implements MyRedPacketContract.View {

    Unbinder unbinder;

    /**
     * pageNum is read again in myRedPacketListSuccess, so at that point it has to hold the page
     * the answer belongs to.
     */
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
        // Type 1 opens OfficialRedpacketInforActivity with type "666" and type 2 opens
        // GuangBoRedPacketInformationActivity with type "7". Both pass the item's id as "red_id",
        // and any other type does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getData().get(position).getType()==1){
                    Intent intent = new Intent(mContext, OfficialRedpacketInforActivity.class);
                    intent.setType("666");
                    intent.putExtra("red_id",mAdapter.getData().get(position).getId());
                    startActivity(intent);

                }else if (mAdapter.getData().get(position).getType()==2){
                    Intent intent = new Intent(mContext, GuangBoRedPacketInformationActivity.class);
                    intent.setType("7");
                    intent.putExtra("red_id",mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }

            }
        });

        refreshLayout.setAdapter(mAdapter);
        // The third argument, 1, selects this list. The game list and the sent list use 3 and 2
        // with the same paging.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.myRedPacketList(pageNum, pageSize, 1, null);
        });
        // Load-more moves to the following page, for example from 1 to 2, and asks for the same
        // category.
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.myRedPacketList(pageNum, pageSize, 1, null);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();

    }

    @Override
    public void myRedPacketListSuccess(MyRedPcketModel model) {
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }
}
