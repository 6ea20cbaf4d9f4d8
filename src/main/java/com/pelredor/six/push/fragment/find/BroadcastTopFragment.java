/*
 * Shows a paged list of hot broadcasts and opens a detail screen when a broadcast or official
 * entry is tapped. initDatas attaches a GetHotBroadcastPresenter and wires the refresh layout:
 * refresh requests page 1, load-more requests the next page, and each result goes back through
 * getHotBroadcastSuccess into the layout. The tapped row's index is kept in clickedPosition so
 * that, when the detail screen returns result 101 for request 1001, that row is marked read, its
 * browse count rises by one and only it is redrawn.
 */
package com.pelredor.six.push.fragment.find;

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
import com.pelredor.six.push.adapter.find.BroadcastTopAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.GetHotBroadcastContract;
import com.pelredor.six.push.model.HotBroadcastModel;
import com.pelredor.six.push.presenter.GetHotBroadcastPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;

public class BroadcastTopFragment extends BaseFragment implements GetHotBroadcastContract.View {
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    Unbinder unbinder;
    BroadcastTopAdapter mAdapter;
    GetHotBroadcastContract.Presenter mPresenter;
    /**
     * Page last requested; reset to 1 on refresh and incremented on load-more, then handed to
     * refreshLayout.onSuccess with the result.
     */
    int pageNum;
    int pageSize;
    /**
     * Index of the last tapped row; read in onActivityResult to find the row to update.
     */
    int clickedPosition;
    String ID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroyView.
        RxBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.broadcast_top_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter = new GetHotBroadcastPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
        mAdapter = new BroadcastTopAdapter();
        refreshLayout.setAdapter(mAdapter);
        // Pull-to-refresh restarts at page 1; autoRefresh below triggers this same path for the
        // first load.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.getHotBroadcast(pageNum, pageSize);
        });
        // Each load-more asks for the following page, e.g. after pages 1 and 2 the next call
        // requests page 3 with size 10.
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.getHotBroadcast(pageNum, pageSize);
        });
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void getHotBroadcastSuccess(HotBroadcastModel model) {
        // Passes pageNum so the layout can tell a first page from a later one when it takes the
        // records.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
        // Installed again on each successful load, replacing the previous listener; it reads
        // mAdapter's data at click time, so positions stay valid after more pages are appended.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                if (view.getId() == R.id.broadcast_layout) {
                    Intent intent = new Intent(mContext, GuangBoRedPacketInformationActivity.class);
                    // Both branches start the detail screen for a result with request code 1001,
                    // which onActivityResult checks.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("type", 5);
                    intent.putExtra("isRead",mAdapter.getData().get(position).isRead());
                    intent.setType("5");
                    startActivityForResult(intent,1001);
                } else if (view.getId() == R.id.official_layout) {
                    Intent intent = new Intent(mContext, OfficialRedpacketInforActivity.class);
                    intent.putExtra("officialId", mAdapter.getData().get(position).getId());
                    intent.putExtra("officialType", mAdapter.getData().get(position).getType());
                    intent.putExtra("type", 5);
                    intent.putExtra("isRead",mAdapter.getData().get(position).isRead());
                    intent.setType("11");
                    startActivityForResult(intent,1001);
                }
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1001 request with result 101 updates the row; other codes leave the list
        // untouched.
        if (requestCode == 1001 && resultCode == 101) {
            mAdapter.getData().get(clickedPosition).setRead(true);
            // Bumps the shown browse count locally, e.g. 7 becomes 8, without reloading the page.
            mAdapter.getData().get(clickedPosition).setBrowserCount(mAdapter.getData().get(clickedPosition).getBrowserCount()+1);
            // Redraws just this row instead of the whole list.
            mAdapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.dropView();
        unbinder.unbind();
        RxBus.getDefault().unregister(this);
    }
}
