// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.utils;

import android.graphics.Bitmap;

public class ColorConvertUtil {

    /**
     * Writes the bitmap's pixels, row by row, as B, G, R bytes into bgr, which must hold at least
     * width * height * 3 bytes.
     */
    public static void getBGRFromBitmap(Bitmap bitmap, byte[] bgr) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (bgr == null || bgr.length < width * height * 3) {
            throw new IllegalArgumentException("BGR buffer is smaller than " + width + "x" + height + "x3");
        }
        int[] row = new int[width];
        int i = 0;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                bgr[i++] = (byte) pixel;
                bgr[i++] = (byte) (pixel >> 8);
                bgr[i++] = (byte) (pixel >> 16);
            }
        }
    }
}
