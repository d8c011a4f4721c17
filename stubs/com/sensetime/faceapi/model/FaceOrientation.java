// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.model;

/**
 * The orientation a caller asks for. The stand-in accepts it and does not use it. The values match
 * AccelerometerSensor's directions.
 */
public enum FaceOrientation {
    UP(0),
    LEFT(1),
    DOWN(2),
    RIGHT(3);

    private final int mValue;

    FaceOrientation(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
