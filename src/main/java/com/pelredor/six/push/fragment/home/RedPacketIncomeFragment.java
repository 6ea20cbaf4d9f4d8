/*
 * Lists red packet income records page by page in a SixRefreshLayout, filtered by a month chosen
 * elsewhere. initDatas creates the IncomeManagementPresenter and sets paging to page 1 with 10 per
 * page. initViews attaches the adapter and the listeners and starts a refresh. Refresh and
 * load-more both request pageNum with the current timestamp. A "yearmonth" event on the RxBus
 * swaps the timestamp, empties the list and reloads from page 1. redPacketIncomeListSuccess hands
 * the records and page number back to the layout.
 */
package com.pelredor.six.push.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.RedPacketIncomeAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.IncomeManagementContract;
import com.pelredor.six.push.event.MessageAndStringEvent;
import com.pelredor.six.push.model.FriendsTributeModel;
import com.pelredor.six.push.model.RedPacketIncomeModel;
import com.pelredor.six.push.presenter.IncomeManagementPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RedPacketIncomeFragment extends BaseFragment implements IncomeManagementContract.View {

    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;

    RedPacketIncomeAdapter mAdapter;

    IncomeManagementContract.Presenter mPresenter;

    /**
     * Page last requested: 1 after initDatas, a refresh or a month change, and one higher after
     * each load-more.
     */
    int pageNum;
    int pageSize;

    /**
     * "0" until a month arrives through the bus; sent with every list request.
     */
    String timeStamp = "0";
    String date;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.redpacket_income_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Events are delivered only between this call and the unregister in onDestroyView, so
        // each new view registers again.
        RxBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViews() {

        mAdapter = new RedPacketIncomeAdapter();

        refreshLayout.setAdapter(mAdapter);

        refreshLayout.setRefreshListener(new SixRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, so the layout receives pageNum 1 with the first
                // records.
                pageNum = 1;
                mPresenter.redPacketIncomeList(pageNum, pageSize, timeStamp);
            }
        });

        refreshLayout.setLoadMoreListener(new SixRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so pages go 2, 3, and so on after each refresh.
                pageNum ++;
                mPresenter.redPacketIncomeList(pageNum, pageSize, timeStamp);
            }
        });

        // The refresh started here uses mPresenter and pageSize through onRefresh, so it depends
        // on initDatas having run first.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initDatas() {

        mPresenter = new IncomeManagementPresenter();
        mPresenter.takeView(this);

        pageNum = 1;
        pageSize = 10;

    }

    /**
     * Delivered on the main thread, where clearing the adapter is allowed. Events with any message
     * other than "yearmonth" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageAndStringEvent event) {

        String message = event.getMessage();
        if(message.equals("yearmonth")) {
            date = event.getContent();
            try {
                timeStamp = dateToStamp(date);
                Log.e("timeStamp", timeStamp);

                // Clears the old month's records before page 1 of the new month is requested, so
                // the two are not mixed.
                mAdapter.getData().clear();

                pageNum = 1;
                mPresenter.redPacketIncomeList(pageNum, pageSize, timeStamp);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void redPacketIncomeListSuccess(RedPacketIncomeModel result) {

        // Passes pageNum as it stands when the answer arrives, alongside the records.
        refreshLayout.onSuccess(result.getRecords(), pageNum);

    }

    @Override
    public void friendsTributeListSuccess(FriendsTributeModel result) {

    }

    /**
     * Parses yyyy/MM in the default time zone and returns the epoch milliseconds, as a string, of
     * midnight on the first day of that month.
     */
    public String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM");

        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
        // Unregistering here matches the register in onCreateView, so each view's lifetime holds
        // exactly one subscription.
        RxBus.getDefault().unregister(this);
    }
}
