/*
 * Lays out visible children in one row, each overlapping the one before by 10 dp, with child
 * margins honored and children that don't fit left out. Measuring adds children in order and stops
 * at the first that would pass the available width; layout then places children left to right and
 * gives any that don't fit an empty frame at 0,0. The layout params overrides give every child
 * margin params, which both passes cast to.
 */
package com.pelredor.six.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像堆叠：子控件排成一行，后一个压住前一个的一部分；超出宽度的不再摆放。
 */
public class PileLayout extends ViewGroup {

    /** 相邻两个头像重叠的宽度 */
    private final int mPileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 2 the overlap is 20 px.
        mPileWidth = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // An UNSPECIFIED width means no limit, so every child is counted.
        int maxWidth = limited ? widthSize - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Measured against the full parent spec with no width used so far, so each child may
            // be as wide as the whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Only children after the first overlap: with 100 px children and a 20 px overlap, the
            // width grows 100, 180, 260.
            int right = (width == 0 ? 0 : width - mPileWidth) + childWidth;
            // Stops at the first child that overflows, so later children add neither width nor
            // height.
            if (right > maxWidth) break;
            width = right;
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates, taken from the bounds the parent gives.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // first turns false only after a child is placed, so if the first child is skipped,
            // the next one placed doesn't overlap anything.
            int childLeft = (first ? left : left - mPileWidth) + lp.leftMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            if (childRight + lp.rightMargin > maxRight) {
                // 放不下的隐藏在外面
                child.layout(0, 0, 0, 0);
                // Skipping leaves left unchanged, so a later, narrower child can still take the
                // space.
                continue;
            }
            int childTop = getPaddingTop() + lp.topMargin;
            child.layout(childLeft, childTop, childRight, childTop + child.getMeasuredHeight());
            // The next child starts here, pulled back by the overlap.
            left = childRight + lp.rightMargin;
            first = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes the view group convert them through
        // generateLayoutParams(LayoutParams), so the casts to MarginLayoutParams hold.
        return p instanceof MarginLayoutParams;
    }
}
