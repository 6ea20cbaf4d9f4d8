/*
 * Shows a paged list of withdrawal records that are pulled through a wallet presenter into a
 * refreshing list layout. initDatas creates the presenter and attaches this activity to it as its
 * view, wires pull-to-refresh and load-more to request pages, and starts a refresh. The presenter
 * reports each page back through takeMoneyOutRecordingSuccess, which hands the records to the
 * layout; the presenter is detached in onDestroy.
 */
package com.pelredor.six.push.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.WithDrawRecordingAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.WalletContract;
import com.pelredor.six.push.model.MoneyWithDrawRecordingModel;
import com.pelredor.six.push.model.SingleMessage;
import com.pelredor.six.push.model.UserMoneyBagInforModel;
import com.pelredor.six.push.presenter.WalletPresenter;
import com.pelredor.six.push.view.SixRefreshLayout;

/**
 * Describe:提现记录
 *
 * @name WithDrawRecordingActivity
 * @package com.pelredor.six.push.activity.home
 */
public class WithDrawRecordingActivity extends BaseActivity implements WalletContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;

    /**
     * Page counter and page size shared by both listeners and by the success callback, which
     * reports the current page to the layout.
     */
    int pageNum, pageSize;

    WalletContract.Presenter mPresenter;

    WithDrawRecordingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_recording;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initDatas() {
        initToolBar("提现记录", true);

        // takeView must come before any request, because results come back through this activity
        // as the presenter's view.
        mPresenter = new WalletPresenter();
        mPresenter.takeView(this);

        pageNum = 1;
        pageSize = 10;

        mAdapter = new WithDrawRecordingAdapter();
        refreshLayout.setAdapter(mAdapter);
        // A refresh always restarts from page 1, so the layout receives pageNum 1 with the fresh
        // records.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.takeMoneyOutRecording(pageNum, pageSize);
        });
        // The counter is advanced before the request: after a refresh of page 1, the first
        // load-more asks for page 2 with 10 records, the next for page 3.
        refreshLayout.setLoadMoreListener(() -> {
            pageNum++;
            mPresenter.takeMoneyOutRecording(pageNum, pageSize);
        });
        // Starts loading through the layout, so the first page arrives by way of the refresh
        // listener above.
        refreshLayout.autoRefresh();
    }

    @Override
    public void takeMoneyOutRecordingSuccess(MoneyWithDrawRecordingModel model) {
        // pageNum is passed with the records, so the layout learns which page this result belongs
        // to.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }

    /**
     * Part of the WalletContract.View interface; this screen neither requests nor shows wallet
     * details, so the callback is empty.
     */
    @Override
    public void getMoneyBagInforSuccess(UserMoneyBagInforModel model) {

    }

    /**
     * Also required by the interface; withdrawing is not started from this screen.
     */
    @Override
    public void takeMoneyOutSuccess(SingleMessage singleMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in initDatas so the presenter stops holding this activity once it is
        // destroyed.
        mPresenter.dropView();
    }
}
