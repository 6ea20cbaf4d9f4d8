/*
 * Base for fragments hosted by a BaseActivity. onAttach rejects any other host, and the progress
 * calls are forwarded to the host, so the fragment shares the activity's single LoadingDialog.
 * Once a view exists, onViewCreated binds ButterKnife to it and calls initDatas, then initViews.
 * onDestroyView unbinds. Error callbacks toast non-null messages through the host context.
 */
package com.pelredor.six.push.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelredor.six.push.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment implements BaseView {

    protected BaseActivity mContext;
    protected Toolbar mToolBar;
    protected AppCompatTextView mTitle;

    /**
     * This is set in onViewCreated and used in onDestroyView to release the bound views, because
     * the fragment can outlive its view.
     */
    Unbinder unbinder;

    protected abstract void initViews();
    protected abstract void initDatas();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定初始化
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check is made on the attach context, but the stored host comes from getActivity(). A
        // host that is not a BaseActivity throws NullPointerException with a message.
        if (context instanceof BaseActivity) {
            mContext = (BaseActivity)getActivity();
        } else {
            throw new NullPointerException("BaseFragment的Activity容器必须是BaseActivity");
        }
    }

    /**
     * ToolBar初始化
     * @param title 标题
     * @param showBack 是否显示返回按钮
     */
    protected void initToolBar(String title, Boolean showBack) {
        // This throws if no view exists yet, so call it from onViewCreated or later, not from
        // onAttach.
        if (null == getView()) throw new NullPointerException("view is null in this fragment");
        mToolBar = getView().findViewById(R.id.mToolBar);
        if (mToolBar == null) return;
        mTitle = getView().findViewById(R.id.mTitle);
        if (mTitle != null) {
            mToolBar.setTitle("");
            mTitle.setText(title);
        }
        if (showBack) mToolBar.setNavigationIcon(R.drawable.back_arrow);
        // The toolbar becomes the host activity's action bar, and back presses go to the host.
        mContext.setSupportActionBar(mToolBar);
        if (showBack) mToolBar.setNavigationOnClickListener(view -> mContext.onBackPressed());
    }

    /**
     * 显示加载进度
     */
    @Override
    public void showProgress() {
        mContext.showProgress();
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideProgress() {
        mContext.hideProgress();
    }

    /**
     * 异常回调
     * @param message
     */
    @Override
    public void onError(String message) {
        // A null message shows nothing, unlike BaseActivity.onError.
        if (message != null) Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 错误回调
     * @param message
     * @param code
     */
    @Override
    public void onErrorInfo(String message,int code) {
        if (message != null) Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
