/*
 * Shows the user's own browse-time screen: a list with a header of second counters, an exchange
 * button and an intro button. initDatas attaches a BrowsePresenter and requests records with
 * argument 1; getBrowseRecordingSuccess keeps the result in mData, fills the header and swaps the
 * list data. The exchange button spends seconds through exchangeVitality, and its success path
 * shows a toast, posts a MessageEvent on RxBus for other subscribers and reloads. Header views are
 * found in onCreateView, so initViews and initDatas depend on it having run first.
 */
package com.pelredor.six.push.fragment.browsetime;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.rxbus2.RxBus;
import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.MeTimeAdapter;
import com.pelredor.six.push.base.BaseFragment;
import com.pelredor.six.push.contract.BrowseContrat;
import com.pelredor.six.push.model.BrowseRecordingModel;
import com.pelredor.six.push.model.ReadSecondsModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.presenter.BrowsePresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.pelredor.six.push.utils.ToastUtils;

public class MineFragment extends BaseFragment implements BrowseContrat.View {
    /**
     * Bound by ButterKnife; the header fields below are filled by findViewById because the header
     * is inflated on its own.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    MeTimeAdapter mAdapter;
    BrowseContrat.Presenter mPresenter;
    TextView todaySeconds;
    TextView currentSeconds;
    TextView totalSeconds;
    TextView exchangeButton;
    TextView introButton;
    TextView exchangeSeconds ;
    private View headerView;
    /**
     * Latest intro popup, kept so the dialog's sure button can dismiss that same instance.
     */
    CustomPopWindow mCustomPopWindow;
    /**
     * Null until the first getBrowseRecordingSuccess; the exchange click returns early while it is
     * null.
     */
    BrowseRecordingModel mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflated against recyclerView for its layout params but not attached; the adapter
        // attaches it as a header in initDatas.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.me_fragment_header,recyclerView,false);
        currentSeconds = headerView.findViewById(R.id.all_time);
        todaySeconds = headerView.findViewById(R.id.today_time);
        totalSeconds = headerView.findViewById(R.id.leiji_time);
        exchangeSeconds = headerView.findViewById(R.id.exchange_seconds);
        exchangeButton=headerView.findViewById(R.id.exchange_button);
        introButton = headerView.findViewById(R.id.intro_button);
        return view;
    }

    @Override
    protected void initDatas() {
        mPresenter = new BrowsePresenter();
        mPresenter.takeView(this);
        mAdapter = new MeTimeAdapter();
        mAdapter.addHeaderView(headerView);
        // Lets the header stay visible alongside the empty view when the list has no items; no
        // footer is shown.
        mAdapter.setHeaderFooterEmpty(true,false);
        recyclerView.setAdapter(mAdapter);
        // First load; counters and list are filled when getBrowseRecordingSuccess is called back.
        mPresenter.getBrowseRecording(1);


    }

    @Override
    protected void initViews() {
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data not loaded yet
                if (mData == null) {
                    return;
                }
                // Example: countToExchange 300 and 299 current seconds shows the toast; 300 or
                // more calls exchangeVitality.
                if (mData.getCurrentSeconds() < mData.getCountToExchchange()) {
                    ToastUtils.showToast("用户秒数不足");
                } else {
                    mPresenter.exchangeVitality();
                }
            }
        });
        introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

            }
        });

    }

    /**
     * Left empty: this fragment calls exchangeVitality, not exchangeCoin, so this callback is not
     * triggered by its own requests.
     */
    @Override
    public void exchangeCoinSuccess(SingleMessage message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView and detaches from the presenter
        // attached in initDatas.
        unbinder.unbind();
        mPresenter.dropView();
    }





    private void showDialog() {
        // Null parent because the popup wraps the view in its own window.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.my_browse_time_dialog, null);
        contentView.findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        // Built anew on each intro click; outside touches are disabled and the background dims to
        // 0.5 alpha. mContext must be an Activity, as its window's decor view is the anchor.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .setAnimationStyle(R.style.redbag_style)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
    }

    @Override
    public void exchangeVitalitySuccess(SingleMessage message) {
        ToastUtils.showToast("兑换成功");
        // Other RxBus subscribers listening for this message text can refresh their own state
        // after the exchange.
        RxBus.getDefault().post(new MessageEvent("shuaxintili"));
        // Reloads with argument 1 so the counters reflect the seconds spent.
        mPresenter.getBrowseRecording(1);
    }

    @Override
    public void finishReadSuccess(SingleMessage message) {

    }

    @Override
    public void getUserReadSecondsSuccess(ReadSecondsModel model) {

    }

    @Override
    public void getBrowseRecordingSuccess(BrowseRecordingModel model) {
        mData = model;
        currentSeconds.setText(String.valueOf(mData.getCurrentSeconds()));
        todaySeconds.setText(String.valueOf(mData.getTodaySeconds()));
        totalSeconds.setText(String.valueOf(mData.getTotalSeconds()));
        // Rate label; countToExchange 300 gives "300秒 = 1体力".
        exchangeSeconds.setText(String.valueOf(mData.getCountToExchchange()) + "秒 = 1体力");

        // Replaces the whole list, since each load here is unpaged.
        mAdapter.setNewData(mData.getList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }
}
