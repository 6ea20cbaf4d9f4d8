/*
 * Base for the app's activities: onCreate locks the screen to portrait, inflates the subclass
 * layout, binds ButterKnife views, then calls initDatas and initViews in that order. As a BaseView
 * it lets presenters show or hide one lazily created LoadingDialog and toast error messages.
 * onDestroy dismisses the dialog. initToolBar is an optional helper that installs a toolbar found
 * in the layout.
 */
package com.pelredor.six.push.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelredor.six.push.R;
import com.pelredor.six.push.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    protected LoadingDialog loadingDialog;
    protected BaseActivity mContext;

    protected Toolbar mToolBar;
    protected AppCompatTextView mTitle;

    protected abstract void initViews();
    protected abstract void initDatas();
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This must run before ButterKnife.bind, which looks up the annotated views in this
        // content layout.
        setContentView(getLayoutId());

        mContext = this;
        //绑定初始化
        ButterKnife.bind(this);

        // Subclasses get initDatas before initViews, and views are already bound for both.
        initDatas();
        initViews();
    }

    /**
     * ToolBar初始化
     * @param title 标题
     * @param showBack 是否显示返回按钮
     */
    protected void initToolBar(String title, Boolean showBack) {
        mToolBar = findViewById(R.id.mToolBar);
        // A layout without R.id.mToolBar leaves the action bar untouched. showBack is unboxed
        // below, so passing null throws NullPointerException.
        if (mToolBar == null) return;
        mTitle = findViewById(R.id.mTitle);
        if (mTitle != null) {
            // The built-in title is blanked so that only the custom mTitle view shows the text.
            mToolBar.setTitle("");
            mTitle.setText(title);
        }
        if (showBack) mToolBar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(mToolBar);
        if (showBack) mToolBar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * 显示加载进度
     */
    @Override
    public void showProgress() {
        // Each activity has one dialog, created on first use and reused by later calls.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideProgress() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.hide();
    }

    /**
     * 异常回调
     * @param message
     */
    @Override
    public void onError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 错误回调
     * @param message
     * @param code
     */
    @Override
    public void onErrorInfo(String message,int code) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog exists only if showProgress or hideProgress ever created it.
        if (null != loadingDialog) loadingDialog.dismiss();
    }

}
