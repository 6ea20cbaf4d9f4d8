/*
 * Shows one red packet's details: its id comes from the launching intent, a presenter is asked for
 * that packet's money record, and the per-user amounts it returns are listed in a refresh layout
 * under a fixed header. The code in onCreate after super needs initDatas to have already run,
 * because mAdapter is only assigned there. The presenter taken in initDatas is dropped again in
 * onDestroy.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.redpacket.GameRedPacketInforAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.RedPackageMoneyRecordContract;
import com.pelredor.six.push.model.RedPacketMoneyRecordModel;
import com.pelredor.six.push.presenter.RedPackageMoneyRecordPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * 红包详情
 */

public class GameRedPacketInformationActivity extends BaseActivity implements RedPackageMoneyRecordContract.View {

    GameRedPacketInforAdapter mAdapter;
    @BindView(R.id.sixRefreshLayout)
    SixRefreshLayout sixRefreshLayout;
    private View headerView;
    /**
     * Id of the packet whose record is fetched; it is 0 when the intent carries no "redpacketid"
     * extra.
     */
    int RedPacketId;
    RedPackageMoneyRecordContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.huangbaozhuangtailan));
        }
        // Asks for dark status-bar icons over the colored bar; this call replaces any other system
        // UI flags already set on the decor view.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Inflated against sixRefreshLayout so its layout params fit that parent, but not attached
        // to it; the adapter places it instead.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.game_red_packet_infor_header, sixRefreshLayout, false);
        mAdapter.addHeaderView(headerView);
        mAdapter.setHeaderFooterEmpty(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_red_packet_information;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        if(intent.getType() != null){
            if(intent.getType().equals("1")){
                RedPacketId = intent.getIntExtra("redpacketid", 0);
            }
            if(intent.getType().equals("2")){
                RedPacketId = intent.getIntExtra("redpacketid", 0);
            }
        }
        // Every branch above reads the same extra, so whatever the intent type, RedPacketId ends
        // as the value of that extra.
        RedPacketId = intent.getIntExtra("redpacketid", 0);
        mAdapter = new GameRedPacketInforAdapter();
        sixRefreshLayout.setAdapter(mAdapter);
        // One row per player who won a share, from the packet's money record.
        mPresenter = new RedPackageMoneyRecordPresenter();
        mPresenter.takeView(this);
        mPresenter.redPackageMoneyRecord(String.valueOf(RedPacketId));
    }

    @Override
    public void redPackageMoneyRecordSuccess(RedPacketMoneyRecordModel data) {
        sixRefreshLayout.onSuccess(data.getSimpleUserAmounts(), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the takeView call in initDatas.
        mPresenter.dropView();
    }
}
