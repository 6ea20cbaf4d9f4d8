/*
 * Runs the coin store screen. On start, one presenter is asked for the user's coin balance and
 * another for the goods type list with argument 1. The balance is shown in a label, and each
 * returned type becomes a CoinStoreFragment page in a ViewPager whose tabs carry the type names.
 * Both presenters take this activity as their view in initDatas and drop it in onDestroy. An RxBus
 * "exchangeSuccess" message asks for the balance again so the label is refreshed after an
 * exchange. The back button and the exchange-record link are handled in onViewClicked.
 */
package com.pelredor.six.push.activity.redpacket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelredor.six.push.R;
import com.pelredor.six.push.activity.home.ExchangeRecordActivity;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.GetMyScoreContract;
import com.pelredor.six.push.contract.GoodsTypeContract;
import com.pelredor.six.push.fragment.redpacket.CoinStoreFragment;
import com.pelredor.six.push.model.CoinModel;
import com.pelredor.six.push.model.GoodsTypeListModel;
import com.pelredor.six.push.model.ScoreListModel;
import com.pelredor.six.push.presenter.GetMyScorePresenter;
import com.pelredor.six.push.presenter.GoodsTypePresenter;
import com.pelredor.six.push.utils.MessageEvent;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

//金币商城
public class CoinStoreActivity extends BaseActivity implements OnTabSelectListener,
        GetMyScoreContract.View, GoodsTypeContract.View {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.exchange_recording)
    TextView exchangeRecording;
    @BindView(R.id.image_coin)
    ImageView imageCoin;
    @BindView(R.id.my_coin_amount)
    TextView myCoinAmount;
    @BindView(R.id.coin_store_Collection)
    ViewPager coinStoreCollection;
    @BindView(R.id.tl_4)
    SlidingTabLayout tabLayout;
    /**
     * The type list from selGoodsTypeListSuccess. getPageTitle reads it at the same positions as
     * mFragments, so the two lists must keep the same length and order.
     */
    List<GoodsTypeListModel> mDatas;
    /**
     * One fragment for each goods type, appended in the order the types arrive.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CoinStoreAdapter mAdapter;
    /**
     * Created in initDatas and dropped in onDestroy; the bus handler also uses it to re-request
     * the balance.
     */
    GetMyScoreContract.Presenter mPresenter;
    GoodsTypeContract.Presenter goodsTypePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registration is paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_store;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        mPresenter = new GetMyScorePresenter();
        // takeView comes before the request, so the presenter has a view to deliver
        // getMyCoinSuccess to.
        mPresenter.takeView(this);
        mPresenter.getMyCoin();

        goodsTypePresenter = new GoodsTypePresenter();
        goodsTypePresenter.takeView(this);
        goodsTypePresenter.selGoodsTypeList(1);
    }

    @Override
    public void selGoodsTypeListSuccess(List<GoodsTypeListModel> datas) {
        mDatas = datas;
        // Each fragment is built from its type's id. For example, two types yield two fragments at
        // pager positions 0 and 1.
        for (GoodsTypeListModel data : datas) {
            mFragments.add(CoinStoreFragment.getInstance(data.getId()));
        }
        // The adapter is created only after the fragments exist and is then set on the pager.
        // setViewPager makes the tab strip take its tab count and titles from that adapter.
        mAdapter = new CoinStoreAdapter(getSupportFragmentManager());
        coinStoreCollection.setAdapter(mAdapter);
        tabLayout.setViewPager(coinStoreCollection);
    }


    @OnClick({R.id.toolbar_back, R.id.exchange_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.exchange_recording:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        Toast.makeText(mContext, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(mContext, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMyCoinSuccess(CoinModel data) {
        // The balance is shown after a fixed label prefix; a coinNum of 120 produces "我的金币 : 120".
        myCoinAmount.setText("我的金币 : " + data.getCoinNum());

    }

    @Override
    public void getMyCoinListSuccess(ScoreListModel datas) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getMessage().equals("exchangeSuccess")) {
            // Only "exchangeSuccess" triggers a refresh, and the new balance arrives again through
            // getMyCoinSuccess.
            mPresenter.getMyCoin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both presenters, matching the takeView calls in initDatas.
        mPresenter.dropView();
        goodsTypePresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Serves pages from mFragments and titles from mDatas at the same position.
     */
    private class CoinStoreAdapter extends FragmentPagerAdapter {

        public CoinStoreAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from mDatas.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position).getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
