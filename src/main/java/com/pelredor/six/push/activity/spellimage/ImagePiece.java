/*
 * Holds one puzzle piece: its bitmap and its original row-major index, which GameView compares
 * with the piece's current position to tell when the puzzle is solved.
 */
package com.pelredor.six.push.activity.spellimage;

import android.graphics.Bitmap;

/**
 * 拼图的一块：原图里的序号（按行从 0 数起）和这块的图。
 */
public class ImagePiece {

    private int index;
    private Bitmap bitmap;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
