/*
 * Uses ViewDragHelper to slide the second child horizontally between 0 and mRange, uncovering the
 * first child drawn beneath it. mMainLeft records the main view's left edge from
 * onViewPositionChanged, and onLayout re-applies it so a relayout does not snap the view back.
 * While closed, a drag starts only from the left edge; while open, it can start on the main view.
 * On release, velocity or position chooses open or close, and slideTo drives the settle animation
 * frame by frame through mSettleRunnable.
 */
package com.pelredor.six.push.draglayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器：第一个子控件是菜单，第二个是主界面。
 * 从左边缘向右拖出菜单，打开后主界面可拖回或点一下关上；也可以调用 open() / close()。
 */
public class DragLayout extends FrameLayout {

    /** 打开时主界面右移的比例 */
    private static final float RANGE_RATIO = 0.7f;

    /**
     * Every touch event reaches it, through onInterceptTouchEvent before capture and onTouchEvent
     * after.
     */
    private final ViewDragHelper mDragHelper;
    /**
     * Taken in onFinishInflate, so the layout must be inflated with the menu first and the main
     * view second.
     */
    private View mMainView;
    /**
     * Farthest left the main view may go; at a width of 1080 px it is 756.
     */
    private int mRange;
    /**
     * Current left edge of the main view: 0 when closed, mRange when fully open.
     */
    private int mMainLeft;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only touches at the left edge trigger onEdgeDragStarted.
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMainView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRange = (int) (w * RANGE_RATIO);
        // A partly or fully open view snaps to the new full range. A width change from 1080 to
        // 1920 moves an open main view from 756 to 1344.
        if (mMainLeft > 0) mMainLeft = mRange;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 主界面保持在拖到的位置
        mMainView.offsetLeftAndRight(mMainLeft - mMainView.getLeft());
    }

    public void open() {
        slideTo(mRange);
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int left) {
        // smoothSlideViewTo returns true only when the view still has to move. Removing the
        // runnable first keeps two copies from advancing the same slide.
        if (mDragHelper.smoothSlideViewTo(mMainView, left, 0)) {
            removeCallbacks(mSettleRunnable);
            ViewCompat.postOnAnimation(this, mSettleRunnable);
        }
    }

    /** 每帧推进一次滑动，直到停住 */
    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            // Keeps posting itself while the helper reports the slide in progress, and stops once
            // it settles.
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(DragLayout.this, this);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 打开时点在主界面上的触摸都归这里（用来关上菜单）
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mMainLeft > 0 && ev.getX() >= mMainLeft) {
            mDragHelper.processTouchEvent(ev);
            return true;
        }
        // In all other cases the helper decides, for example when an edge drag begins.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the later move and up events of the gesture also arrive here.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 关着时只能从左边缘拖出（onEdgeDragStarted），主界面里的横向滑动留给它自己
            return child == mMainView && mMainLeft > 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // captureChildView skips tryCaptureView, which is why an edge drag works while closed
            // even though tryCaptureView refuses.
            mDragHelper.captureChildView(mMainView, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper count horizontal motion past the touch slop as a
            // drag when deciding to intercept.
            return mRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the view within its range: with mRange 756, a proposed 900 becomes 756 and a
            // proposed -20 becomes 0.
            return Math.max(0, Math.min(left, mRange));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Updated on every move during drags and settling; the rest of the class reads this
            // value.
            mMainLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling opens and any leftward fling closes. With no velocity, position
            // decides: with mRange 756, a release at 400 (over 378) opens and one at 300 closes.
            if (xvel > 0) {
                open();
            } else if (xvel < 0) {
                close();
            } else if (mMainLeft == mRange) {
                // 打开时在主界面上点一下：关上
                close();
            } else if (mMainLeft > mRange / 2) {
                open();
            } else {
                close();
            }
        }
    }
}
