// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.model;

/**
 * Pixel layouts of byte images: NV21 (a Y plane of stride-byte rows, then chroma) and BGR888
 * (three bytes per pixel, B, G, R).
 */
public enum CvPixelFormat {
    NV21(1),
    BGR888(2);

    private final int mValue;

    CvPixelFormat(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
