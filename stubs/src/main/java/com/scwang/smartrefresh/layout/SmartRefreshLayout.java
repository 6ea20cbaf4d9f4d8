/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.0.x, the "Loadmore"
 * spellings), which no package registry serves. Written from this app's callers: a layout around
 * one content view (a list). Pulling the content down past its top starts a refresh, pulling it up
 * past its bottom starts a load-more; autoRefresh() and autoLoadmore() start them from code. A
 * spinner shows in the gap the content leaves until finishRefresh() / finishLoadmore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Tracks a pull from the touch-down Y. onInterceptTouchEvent takes the gesture once a move passes
 * the touch slop toward an edge the content cannot scroll past. onTouchEvent then moves the
 * content by half the finger's travel, capped at twice mIndicatorSize. On ACTION_UP, a half-travel
 * of at least mIndicatorSize starts the action and calls its listener at once: at density 2,
 * mIndicatorSize is 112 px, so the finger must travel 224 px. While refreshing or loading, new
 * pulls and auto calls are refused until the matching finish call clears the flag and puts the
 * content back at offset 0.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    /** Height of the gap a pull opens; a pull at least this long starts the action. */
    private final int mIndicatorSize;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private float mDownY;
    private int mPull = PULL_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorSize = (int) (56 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int spinner = mIndicatorSize * 2 / 3;
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(INVISIBLE);
        addView(mHeader, new LayoutParams(spinner, spinner, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFooter = new ProgressBar(context);
        mFooter.setVisibility(INVISIBLE);
        addView(mFooter, new LayoutParams(spinner, spinner, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        int gap = (mIndicatorSize - spinner) / 2;
        ((LayoutParams) mHeader.getLayoutParams()).topMargin = gap;
        ((LayoutParams) mFooter.getLayoutParams()).bottomMargin = gap;
    }

    /** The first child that is not one of the two spinners. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /** Shows the refresh spinner and calls the refresh listener on the next main-loop turn. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        showRefreshing();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /**
     * Shows the load-more spinner and calls the load-more listener on the next main-loop turn;
     * does nothing while load-more is off, busy or out of data.
     */
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore || mNoMoreData) {
            return false;
        }
        showLoading();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(INVISIBLE);
        moveContent(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        mFooter.setVisibility(INVISIBLE);
        moveContent(0);
        return this;
    }

    /** Ends the load-more and stops further ones until resetNoMoreData(). */
    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        mNoMoreData = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private void showRefreshing() {
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        moveContent(mIndicatorSize);
    }

    private void showLoading() {
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        moveContent(-mIndicatorSize);
    }

    private void moveContent(float offset) {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /** Which pull a vertical move of dy starts, if any. */
    private int pullFor(float dy) {
        if (mRefreshing || mLoading || !isEnabled()) {
            return PULL_NONE;
        }
        View content = getContentView();
        if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && !mNoMoreData
                && (content == null || !content.canScrollVertically(1))) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    mPull = pullFor(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPull = PULL_NONE;
                break;
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    mPull = pullFor(ev.getY() - mDownY);
                }
                if (mPull == PULL_DOWN) {
                    moveContent(Math.max(0, Math.min(offset, mIndicatorSize * 2)));
                } else if (mPull == PULL_UP) {
                    moveContent(Math.min(0, Math.max(offset, -mIndicatorSize * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = PULL_NONE;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && pull == PULL_DOWN && offset >= mIndicatorSize) {
                    showRefreshing();
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else if (released && pull == PULL_UP && -offset >= mIndicatorSize) {
                    showLoading();
                    if (mLoadmoreListener != null) {
                        mLoadmoreListener.onLoadmore(this);
                    }
                } else if (!mRefreshing && !mLoading) {
                    moveContent(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
