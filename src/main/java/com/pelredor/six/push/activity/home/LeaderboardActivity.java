/*
 * Shows a leaderboard screen. onCreate makes the status bar transparent with dark icons. initDatas
 * titles the toolbar and fills a LeaderboardAdapter attached to the refresh layout.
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
import com.pelredor.six.push.adapter.home.LeaderboardAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.view.SixRefreshLayout;

public class LeaderboardActivity extends BaseActivity{
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    LeaderboardAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // This flag lets the window paint the status bar colour that is set just below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop, hence the version check; older devices keep
        // their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // LIGHT_STATUS_BAR switches the status bar icons to dark so they stay visible over the
        // transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initDatas() {
        initToolBar("排行榜",true);
        mAdapter = new LeaderboardAdapter();
        refreshLayout.setAdapter(mAdapter);
        // Adds five entries, the strings "0" to "4". refreshLayout must already be bound here,
        // because it is used without a null check.
        for (int i = 0; i < 5; i++) {
            mAdapter.addData(i+"");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaderboard;
    }
}
