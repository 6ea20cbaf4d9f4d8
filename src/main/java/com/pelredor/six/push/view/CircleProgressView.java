/*
 * Draws a circular progress ring behind a text view's centered text. Progress is clamped to 0..600
 * and mapped to a clockwise arc that starts at twelve o'clock. Each draw fills an inner circle,
 * strokes a full outline ring and adds the rounded progress arc, then the text view draws its text
 * on top. Every setter stores its value and calls invalidate to redraw.
 */
package com.pelredor.six.push.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 圆形进度：中间是文字（阅读秒数），外圈按进度画弧。
 */
public class CircleProgressView extends AppCompatTextView {

    /**
     * 进度类型：COUNT 为计数，进度从 0 涨到上限时圆环画满。
     */
    public enum ProgressType {
        COUNT
    }

    /** 阅读时间以 600 秒为一轮 */
    private static final int MAX_PROGRESS = 600;

    /**
     * Reused across draws; its style, stroke width, color and cap change for each shape.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    private int mProgress;
    private int mProgressColor = Color.RED;
    private int mOutLineColor = Color.TRANSPARENT;
    private int mInCircleColor = Color.TRANSPARENT;
    /**
     * Stroke width in pixels, also used to inset the ring.
     */
    private int mProgressLineWidth = 8;
    private ProgressType mProgressType = ProgressType.COUNT;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps a TextView's default styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setProgress(int progress) {
        // Example: 750 becomes 600, a full ring, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, MAX_PROGRESS));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setOutLineColor(int color) {
        mOutLineColor = color;
        invalidate();
    }

    public void setInCircleColor(int color) {
        mInCircleColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        mProgressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        mProgressType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side, centered and inset by half the stroke so the stroke
        // stays inside the view: a 200x100 view with width 8 gives the rect (54, 4, 146, 96).
        float size = Math.min(getWidth(), getHeight());
        float half = mProgressLineWidth / 2f;
        mArcRect.set((getWidth() - size) / 2f + half, (getHeight() - size) / 2f + half,
                (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);

        // 内圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        canvas.drawOval(mArcRect, mPaint);

        // 外圈底线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mProgressLineWidth);
        mPaint.setColor(mOutLineColor);
        canvas.drawOval(mArcRect, mPaint);

        // 进度弧，从 12 点方向顺时针
        if (mProgressType == ProgressType.COUNT) {
            mPaint.setColor(mProgressColor);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // The sweep is 360*progress/600 degrees, so a progress of 150 draws 90 degrees, from
            // -90 (twelve o'clock) round to three o'clock.
            canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX_PROGRESS, false, mPaint);
        }

        // 中间文字
        super.onDraw(canvas);
    }
}
