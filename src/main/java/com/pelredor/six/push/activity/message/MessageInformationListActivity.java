/*
 * Shows one opened message as a two-item list. The activity makes the status bar transparent with
 * dark text, binds its views and titles the toolbar. It then adds the starting intent's "title"
 * and "createTime" extras, in that order, to an adapter attached to a SixRefreshLayout. The caller
 * must put both extras in the intent, because getStringExtra returns null for a missing one and
 * that null is added as is.
 */
package com.pelredor.six.push.activity.message;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.message.MessageInformationListAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.view.SixRefreshLayout;

//消息详情列表
public class MessageInformationListActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    //工具条
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    /**
     * Created in initViews; it holds only the two strings added there, the content first and the
     * time second.
     */
    MessageInformationListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，状态栏文字改为深色
        Window window = this.getWindow();
        // This flag lets the window paint its own status bar background, so the colour set below
        // takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // The light status bar flag switches the status bar icons to dark so they stay readable on
        // the transparent bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected void initDatas() {
        initToolBar("消息详情", true);
    }

    @Override
    protected void initViews() {
        mAdapter = new MessageInformationListAdapter();
        // The adapter is attached before any data is added, and the two addData calls then fill it
        // in display order.
        refreshLayout.setAdapter(mAdapter);

        // 列出点开的那条消息：内容和时间
        mAdapter.addData(getIntent().getStringExtra("title"));
        mAdapter.addData(getIntent().getStringExtra("createTime"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_information_list;
    }
}
