// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import com.sensetime.faceapi.model.CvPixelFormat;

/**
 * Luma access and area statistics shared by the stand-in engine. An area is an int[4] box
 * {left, top, right, bottom}, right and bottom exclusive. Luma is NV21's Y byte, the mean of B, G
 * and R for BGR888, and the mean of R, G and B for int (ARGB) pixels.
 */
final class LumaImage {

    /** Frames whose darkest and brightest luma differ by less than this hold no face. */
    private static final float MIN_FACE_CONTRAST = 40f;

    final int width;
    final int height;
    private final byte[] mBytes;
    private final int[] mInts;
    private final int mPixelBytes;
    private final int mStride;

    private LumaImage(byte[] bytes, int[] ints, int pixelBytes, int width, int height, int stride) {
        mBytes = bytes;
        mInts = ints;
        mPixelBytes = pixelBytes;
        this.width = width;
        this.height = height;
        mStride = stride;
    }

    /** Bytes per pixel of a byte image format value, 0 when the format is unknown. */
    static int bytesPerPixel(int format) {
        if (format == CvPixelFormat.NV21.getValue()) {
            return 1;
        } else if (format == CvPixelFormat.BGR888.getValue()) {
            return 3;
        }
        return 0;
    }

    /** A byte image with rows of stride bytes, or null when the arguments do not describe one. */
    static LumaImage of(byte[] image, int format, int width, int height, int stride) {
        int pixelBytes = bytesPerPixel(format);
        if (image == null || pixelBytes == 0 || width <= 0 || height <= 0 || stride < width * pixelBytes
                || image.length < (long) stride * (height - 1) + (long) width * pixelBytes) {
            return null;
        }
        return new LumaImage(image, null, pixelBytes, width, height, stride);
    }

    /** An ARGB int image with rows of stride ints, or null when the arguments do not describe one. */
    static LumaImage of(int[] image, int width, int height, int stride) {
        if (image == null || width <= 0 || height <= 0 || stride < width
                || image.length < (long) stride * (height - 1) + width) {
            return null;
        }
        return new LumaImage(null, image, 0, width, height, stride);
    }

    float at(int x, int y) {
        if (mInts != null) {
            int pixel = mInts[y * mStride + x];
            return (((pixel >> 16) & 0xFF) + ((pixel >> 8) & 0xFF) + (pixel & 0xFF)) / 3f;
        }
        int i = y * mStride + x * mPixelBytes;
        if (mPixelBytes == 1) {
            return mBytes[i] & 0xFF;
        }
        return ((mBytes[i] & 0xFF) + (mBytes[i + 1] & 0xFF) + (mBytes[i + 2] & 0xFF)) / 3f;
    }

    /** The part of [left, right) x [top, bottom) inside the image, or null when nothing is. */
    int[] clip(int left, int top, int right, int bottom) {
        int[] box = {Math.max(left, 0), Math.max(top, 0), Math.min(right, width), Math.min(bottom, height)};
        return box[0] < box[2] && box[1] < box[3] ? box : null;
    }

    /**
     * The bounding box of the pixels whose luma is above the midpoint of the frame's darkest and
     * brightest luma, or null when those two differ by less than 40.
     */
    int[] faceBox() {
        float min = 255f;
        float max = 0f;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float luma = at(x, y);
                min = Math.min(min, luma);
                max = Math.max(max, luma);
            }
        }
        if (max - min < MIN_FACE_CONTRAST) {
            return null;
        }
        float mid = (min + max) / 2f;
        int[] box = {width, height, 0, 0};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (at(x, y) > mid) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x + 1);
                    box[3] = Math.max(box[3], y + 1);
                }
            }
        }
        return box;
    }

    /** Mean luma of the box, 0 for an empty box. */
    double mean(int[] box) {
        if (box[2] <= box[0] || box[3] <= box[1]) {
            return 0;
        }
        double sum = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                sum += at(x, y);
            }
        }
        return sum / ((long) (box[2] - box[0]) * (box[3] - box[1]));
    }

    /** Population standard deviation of the box's luma. */
    double stdDev(int[] box) {
        double mean = mean(box);
        double sum = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                double d = at(x, y) - mean;
                sum += d * d;
            }
        }
        return Math.sqrt(sum / ((long) (box[2] - box[0]) * (box[3] - box[1])));
    }

    /** The share of the box's pixels whose luma is at least level. */
    double shareAtLeast(int[] box, float level) {
        long count = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                if (at(x, y) >= level) {
                    count++;
                }
            }
        }
        return (double) count / ((long) (box[2] - box[0]) * (box[3] - box[1]));
    }

    /** Whether the box holds a pixel whose luma is below level. */
    boolean hasBelow(int[] box, double level) {
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                if (at(x, y) < level) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 90 x (b - a) / (a + b) for the mean luma a of the first half and b of the second half of the
     * box, halves taken across x (left, right) or across y (top, bottom); a middle line of an odd
     * size belongs to neither. 0 when the halves are empty or both black.
     */
    double halfContrast(int[] box, boolean acrossX) {
        int from = acrossX ? box[0] : box[1];
        int to = acrossX ? box[2] : box[3];
        int half = (to - from) / 2;
        double first;
        double second;
        if (acrossX) {
            first = mean(new int[]{from, box[1], from + half, box[3]});
            second = mean(new int[]{to - half, box[1], to, box[3]});
        } else {
            first = mean(new int[]{box[0], from, box[2], from + half});
            second = mean(new int[]{box[0], to - half, box[2], to});
        }
        if (first + second <= 0) {
            return 0;
        }
        return 90.0 * (second - first) / (first + second);
    }
}
