/*
 * A toggle switch drawn as a rounded track with a white circular thumb; a click flips the state,
 * redraws and tells the listener, while setSwitchOn changes the state silently. The track is red
 * when on and light grey when off, and the thumb sits at the right end when on and at the left
 * when off. It asks for 48 by 28 dp unless the parent's spec decides otherwise.
 */
package com.pelredor.six.push.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：圆角底条加一个圆钮，点一下切换开 / 关并通知监听。
 */
public class DrawableSwitch extends View {

    public interface MySwitchStateChangeListener {
        void mySwitchStateChanged(boolean isOn);
    }

    private static final int ON_COLOR = Color.parseColor("#F44336");
    private static final int OFF_COLOR = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private boolean mIsOn;
    private MySwitchStateChangeListener mListener;

    public DrawableSwitch(Context context) {
        this(context, null);
    }

    public DrawableSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            mIsOn = !mIsOn;
            invalidate();
            // The listener is optional; with none set, the switch still flips.
            if (mListener != null) {
                mListener.mySwitchStateChanged(mIsOn);
            }
        });
    }

    public void setListener(MySwitchStateChangeListener listener) {
        mListener = listener;
    }

    /** Shows the given state without telling the listener. */
    public void setSwitchOn(boolean isOn) {
        mIsOn = isOn;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless the spec is exact or caps it lower: at density
        // 3 it asks for 144 by 84 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height gives fully round track ends and the thumb's center line.
        float radius = height / 2f;
        mTrackRect.set(0, 0, width, height);
        mPaint.setColor(mIsOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // Example at 144x84 px: radius 42 and inset 8.4, so the thumb has radius 33.6 and is
        // centered at x 102 when on and x 42 when off.
        float inset = height / 10f;
        float thumbX = mIsOn ? width - radius : radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, radius, radius - inset, mPaint);
    }
}
