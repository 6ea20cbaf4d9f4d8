/*
 * Cuts a bitmap into an xPiece-by-xPiece grid of equal square tiles from its top-left square.
 * Tiles are returned row by row, each with its grid index set.
 */
package com.pelredor.six.push.activity.spellimage;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImageSplitterUtil {

    /**
     * @param xPiece 切成什么样式的九宫格？
     *               2--2*2 3--3*3 4--4*4 5--5*5 6--6*6
     */
    public static List<ImagePiece> splitImage(Bitmap bitmap, int xPiece) {
        List<ImagePiece> pieces = new ArrayList<>();
        //每个ImagePiece对应的宽、高是一样的--正方形
        int pieceWidth = Math.min(bitmap.getWidth(), bitmap.getHeight()) / xPiece;

        for(int i=0; i<xPiece; i++){
            for(int j=0; j<xPiece; j++){
                ImagePiece piece = new ImagePiece();
                // Row-major index: with xPiece 3, row 1 column 2 gets 2 + 1*3 = 5.
                piece.setIndex(j + i*xPiece);

                int xValue = j* pieceWidth;
                int yValue = i*pieceWidth;

                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, xValue, yValue, pieceWidth, pieceWidth);

                piece.setBitmap(bitmap1);
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
