/*
 * A square puzzle view that cuts App.bitmap with ImageSplitterUtil into mColumn x mColumn pieces,
 * shuffles them, and shows one ImageView for each grid position. A first tap tints a tile and a
 * second tap swaps the two pieces. When every position holds its own piece, the game finishes and
 * the listener gets nextLevel. An optional countdown runs on a main-looper Handler, reporting each
 * second and calling gameOver at zero. Call setTimeEnabled(true) before countTimeBaseLevel,
 * because startTimer checks the flag only when it is called.
 */
package com.pelredor.six.push.activity.spellimage;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelredor.six.push.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼图：把 App.bitmap 切成 n x n 块打乱，点两块交换位置，全部归位即完成。
 * 可限时：每秒回调剩余秒数，到 0 时游戏结束。
 */
public class GameView extends ViewGroup {

    /**
     * Every callback runs on the main thread, because ticks come from a main-looper Handler and
     * taps are UI events.
     */
    public interface GamePintuListener {
        void gameOver();

        void nextLevel(int nextLevel);

        void timeChanged(int currentTime);
    }

    /** 第一关 3 x 3 */
    private static final int BASE_COLUMN = 3;

    /**
     * Gap between tiles in pixels: 3dp scaled by the screen density, so 9 px at density 3.0.
     */
    private final int mMargin;
    /**
     * Bound to the main looper so mTick can call the listener and touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * mItems.get(i) is the tile at grid position i; tiles never move, only their bitmaps change,
     * so a list index is a position.
     */
    private final List<ImageView> mItems = new ArrayList<>();
    /** mPieces.get(位置) = 此位置上的那一块 */
    private final List<ImagePiece> mPieces = new ArrayList<>();

    private int mLevel = 1;
    private int mColumn = BASE_COLUMN;
    /**
     * Tile chosen by the first tap, or null when nothing is selected.
     */
    private ImageView mFirst;
    private boolean mTimeEnabled;
    private int mTime;
    private boolean mPaused;
    /**
     * Set on a win or when time runs out; it blocks taps and stops startTimer from posting again.
     */
    private boolean mFinished;
    private GamePintuListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Decrements before reporting, so countTimeBaseLevel(60) first reports 59, one second
            // later.
            mTime--;
            if (mListener != null) mListener.timeChanged(mTime);
            // At zero the tick does not post itself again, so the countdown stops on its own.
            if (mTime <= 0) {
                mFinished = true;
                if (mListener != null) mListener.gameOver();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GameView(Context context) {
        this(context, null);
    }

    public GameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMargin = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 按当前关卡切图、打乱并摆好
     */
    public void init() {
        // Clears all state first, so init can be called again for a new round without old pieces
        // or tiles piling up.
        removeAllViews();
        mItems.clear();
        mPieces.clear();
        mFirst = null;
        mFinished = false;
        if (App.bitmap == null) return;

        mPieces.addAll(ImageSplitterUtil.splitImage(App.bitmap, mColumn));
        // Reshuffles until at least one piece is out of place, so a round never starts already
        // solved.
        do {
            Collections.shuffle(mPieces);
        } while (isSolved());

        // Tiles are added in position order, so child index, mItems index and mPieces index all
        // agree.
        for (int i = 0; i < mPieces.size(); i++) {
            ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            item.setImageBitmap(mPieces.get(i).getBitmap());
            item.setOnClickListener(this::onItemClick);
            mItems.add(item);
            addView(item);
        }
    }

    public void setTimeEnabled(boolean timeEnabled) {
        mTimeEnabled = timeEnabled;
    }

    /**
     * 本关限时（秒），从现在开始倒计时
     */
    public void countTimeBaseLevel(int seconds) {
        // Restarts from the given seconds; startTimer removes any pending tick first, so repeated
        // calls never make the clock run twice as fast.
        mTime = seconds;
        startTimer();
    }

    public void setOnGameListener(GamePintuListener listener) {
        mListener = listener;
    }

    public void pauseGame() {
        mPaused = true;
        // mTime keeps its value, but the part of a second already passed is lost; resume waits a
        // full second.
        mHandler.removeCallbacks(mTick);
    }

    public void resumeGame() {
        mPaused = false;
        startTimer();
    }

    private void startTimer() {
        mHandler.removeCallbacks(mTick);
        // A tick is posted only if time is enabled, the game is not paused or finished, and time
        // remains.
        if (mTimeEnabled && !mPaused && !mFinished && mTime > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
    }

    private void onItemClick(View view) {
        if (mFinished) return;
        ImageView item = (ImageView) view;
        if (mFirst == null) {
            mFirst = item;
            item.setColorFilter(Color.parseColor("#55FF0000"));
            return;
        }
        mFirst.clearColorFilter();
        // Tapping the selected tile again just deselects it.
        if (mFirst != item) {
            // indexOf turns the two tiles into their positions, which is valid because mItems is
            // in position order.
            swap(mItems.indexOf(mFirst), mItems.indexOf(item));
        }
        mFirst = null;
        if (isSolved()) {
            mFinished = true;
            // Stops the countdown so gameOver cannot fire after a win.
            mHandler.removeCallbacks(mTick);
            if (mListener != null) mListener.nextLevel(mLevel + 1);
        }
    }

    /**
     * Swaps the model first, then reloads both tiles' bitmaps from their new positions.
     */
    private void swap(int a, int b) {
        Collections.swap(mPieces, a, b);
        mItems.get(a).setImageBitmap(mPieces.get(a).getBitmap());
        mItems.get(b).setImageBitmap(mPieces.get(b).getBitmap());
    }

    /**
     * Solved when position i holds the piece with row-major index i; with 3 columns, position 4
     * (row 1, column 1) needs piece 4.
     */
    private boolean isSolved() {
        for (int i = 0; i < mPieces.size(); i++) {
            if (mPieces.get(i).getIndex() != i) return false;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If the height is unconstrained, the width sets the side; otherwise the smaller side is
        // used, so the view is always square.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        int itemSize = getItemSize(side);
        int itemSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemSize = getItemSize(r - l);
        for (int i = 0; i < mItems.size(); i++) {
            // Row-major placement: with 3 columns, i = 5 gives column 2 and row 1, so left =
            // paddingLeft + 2 * (itemSize + mMargin).
            int left = getPaddingLeft() + (i % mColumn) * (itemSize + mMargin);
            int top = getPaddingTop() + (i / mColumn) * (itemSize + mMargin);
            mItems.get(i).layout(left, top, left + itemSize, top + itemSize);
        }
    }

    private int getItemSize(int side) {
        // Example: side 300, no padding, margin 9 and 3 columns give (300 - 18) / 3 = 94; the
        // result is clamped at 0 when padding and gaps exceed the side.
        return Math.max(0, (side - getPaddingLeft() - getPaddingRight() - mMargin * (mColumn - 1)) / mColumn);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick so it neither fires callbacks after detach nor keeps this view
        // referenced from the Handler queue.
        mHandler.removeCallbacks(mTick);
    }
}
