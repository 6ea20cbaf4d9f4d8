package com.pelredor.six.push.model;

import android.view.View;

/**
 * Places a popup beside the view it belongs to.
 */
public class PopupWindowUtil {

    /**
     * Screen position for the popup: below the anchor, or above it where the popup would run off
     * the bottom of the screen. The popup's right edge lines up with the anchor's right edge.
     *
     * @return {x, y} for PopupWindow.showAtLocation with Gravity.START | Gravity.TOP
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        windowPos[0] = Math.max(0, Math.min(anchorLoc[0] + anchorView.getWidth(), screenWidth) - windowWidth);
        windowPos[1] = isNeedShowUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
