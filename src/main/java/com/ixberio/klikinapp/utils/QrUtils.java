/*
 * Turns text into a square black-and-white QR bitmap. ZXing's QRCodeWriter builds a BitMatrix of
 * dark and light modules at the requested size, and each entry is copied into one ARGB_8888 pixel.
 */
package com.ixberio.klikinapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws codes as QR images.
 */
public class QrUtils {

    private static final int QR_SIZE = 512;

    /**
     * Black-on-white QR bitmap of the text, or null if the text can't be encoded.
     */
    public static Bitmap encodeText(String text) {
        BitMatrix matrix;
        try {
            // Both sides are requested as QR_SIZE, but the loops below read the width and height
            // back from the matrix instead of assuming QR_SIZE.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixel array is row-major, so pixel (x, y) sits at y * width + x. In a
                // 512-wide image, (3, 2) lands at index 1027, which is the layout createBitmap
                // reads when the stride equals the width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
