/*
 * Converts between text and QR images with ZXing. decodeFromPhoto turns a bitmap's ARGB pixels
 * into a luminance source and runs the QR reader with TRY_HARDER and UTF-8 hints, returning null
 * when nothing is found. Builder gathers content, side length and an optional logo. build encodes
 * with UTF-8, error level H and a one-module margin, paints the matrix into an ARGB_8888 bitmap
 * and draws the logo at the centre; into puts that bitmap on an ImageView.
 */
package com.pelredor.six.push.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码：Builder 生成（可在中间放 logo），decodeFromPhoto 从图片里识别。
 */
public class QRCode {

    /**
     * 从图片里识别二维码，识别不出（或图片为空）返回 null
     */
    public static Result decodeFromPhoto(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals the width, so row y starts at index y*width, the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            // Not-found, checksum and format failures are all ReaderExceptions, and all of them
            // reach the caller as null.
            return null;
        }
    }

    public static class Builder {

        private String content;
        /**
         * Side length in pixels used when size is not called.
         */
        private int size = 400;
        private Bitmap logoBitmap;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /** 边长，像素 */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder logoBitmap(Bitmap logoBitmap) {
            this.logoBitmap = logoBitmap;
            return this;
        }

        public Bitmap build() {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 中间要盖 logo，用最高纠错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The margin counts modules, not pixels, which keeps a thin quiet zone.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                // WriterException is rethrown unchecked, so build declares no checked exception.
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
            // Width and height are read back from the matrix rather than taken from size.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set bits become black and unset bits white, stored row by row.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                // logo 占边长的 1/5，居中
                int logoSize = width / 5;
                int left = (width - logoSize) / 2;
                int top = (height - logoSize) / 2;
                // A null source rect draws the whole logo, scaled into the target square.
                new Canvas(bitmap).drawBitmap(logoBitmap, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            }
            return bitmap;
        }

        public void into(ImageView imageView) {
            imageView.setImageBitmap(build());
        }
    }
}
