/*
 * Lists friend tribute records page by page in a SixRefreshLayout, filtered by a month chosen
 * elsewhere. initDatas creates the presenter and sets paging to page 1 with 10 per page. initViews
 * attaches the adapter and the refresh and load-more listeners, which request the current page
 * with the current timestamp, and then starts a refresh. A "yearmonth" event on the RxBus replaces
 * the timestamp, empties the adapter and reloads from page 1. Results come back through
 * friendsTributeListSuccess, which hands the records and page number to the layout.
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
import com.pelredor.six.push.adapter.home.FriendsTributeAdapter;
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

public class FriendsTributeFragment extends BaseFragment implements IncomeManagementContract.View {

    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;

    FriendsTributeAdapter mAdapter;

    IncomeManagementContract.Presenter mPresenter;

    /**
     * pageNum is the page last requested: refresh resets it to 1 and each load-more adds 1. The
     * success callback reports pageNum as it stands when the answer arrives.
     */
    int pageNum;
    int pageSize;

    /**
     * Stays "0" until a month is picked; every list request sends its current value.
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
        View view = inflater.inflate(R.layout.friends_tribute_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers for bus events with each new view. The matching unregister happens in
        // onDestroyView.
        RxBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViews() {

        mAdapter = new FriendsTributeAdapter();
        refreshLayout.setAdapter(mAdapter);

        refreshLayout.setRefreshListener(new SixRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh always restarts at page 1 with the current timestamp.
                pageNum = 1;
                mPresenter.friendsTributeList(pageNum, pageSize, timeStamp);
            }
        });

        refreshLayout.setLoadMoreListener(new SixRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Incremented before the request, so the first load-more after a refresh asks for
                // page 2.
                pageNum ++;
                mPresenter.friendsTributeList(pageNum, pageSize, timeStamp);
            }
        });

        // The listeners use mPresenter and pageSize, so initDatas must have set them before the
        // refresh started here reaches onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread because it touches the adapter. Only events whose message is
     * "yearmonth" are handled, and their content is expected in yyyy/MM form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageAndStringEvent event) {
        String message = event.getMessage();
        if(message.equals("yearmonth")) {
            date = event.getContent();
            try {
                timeStamp = dateToStamp(date);
                Log.e("timeStamp", timeStamp);

                // Emptying the adapter first keeps the previous month's records out of the list
                // while page 1 of the new month loads.
                mAdapter.getData().clear();

                pageNum = 1;
                mPresenter.friendsTributeList(pageNum, pageSize, timeStamp);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a yyyy/MM string in the device's default time zone. Because no day or time is given,
     * the result is midnight on the first day of that month, returned as epoch milliseconds in
     * decimal form.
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
    protected void initDatas() {

        mPresenter = new IncomeManagementPresenter();
        mPresenter.takeView(this);

        pageNum = 1;
        pageSize = 10;
    }

    @Override
    public void redPacketIncomeListSuccess(RedPacketIncomeModel result) {

    }

    @Override
    public void friendsTributeListSuccess(FriendsTributeModel result) {

        // The layout receives pageNum with the records so it knows which page they answer.
        refreshLayout.onSuccess(result.getRecords(), pageNum);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
        // Pairs with the register in onCreateView, so a recreated view does not register this
        // fragment twice.
        RxBus.getDefault().unregister(this);
    }
}
