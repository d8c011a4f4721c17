// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.model;

/**
 * Handle settings. They are accepted and not used: the stand-in always works on the full image.
 * Resize and key-point count are OR-ed into one flag word, so their values use separate bits.
 */
public class FaceConfig {

    public enum FaceImageResize {
        DEFAULT_CONFIG(0x0),
        RESIZE_320W(0x1),
        RESIZE_640W(0x2);

        private final int mValue;

        FaceImageResize(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum FaceKeyPointCount {
        POINT_COUNT_21(0x100);

        private final int mValue;

        FaceKeyPointCount(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum TrackThreadCount {
        DEFAULT_CONFIG
    }
}
