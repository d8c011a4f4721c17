/*
 * Tracks the device orientation as one of four directions, taken from accelerometer readings,
 * through one shared listener instance. start registers that listener and stop unregisters it.
 * onSensorChanged updates the stored direction, and getDir and getFaceOrientation read it,
 * optionally swapping left and right for mirrored images. The result is -1 before start, and
 * getFaceOrientation maps that value to RIGHT.
 */
package com.sensetime.faceapi.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.sensetime.faceapi.model.FaceOrientation;

import java.util.List;

/**
 *
 * 获取手机方向传感器
 */
public class AccelerometerSensor implements SensorEventListener {
    private static final String TAG =  "AccelerometerSensor";
    private static AccelerometerSensor instance = null;
    private static final int DIR_UP = 0;
    private static final int DIR_LEFT = 1;
    private static final int DIR_DOWN = 2;
    private static final int DIR_RIGHT = 3;

    /**
     * Holds the last direction set by onSensorChanged and is -1 until the first reading above the
     * threshold. stop does not reset it, so after a restart the old value is returned until a new
     * reading arrives.
     */
    private int mDir = -1;
    private boolean mHasStarted = false;
    private SensorManager mSensorManager;

    public static int getDir() {
        return getDir(false);
    }

    public static int getDir(boolean isMirror) {
        return getInstance().getDirection(isMirror);
    }

    private int getDirection(boolean isMirror) {
        int dir = -1;
        if (mHasStarted) {
            dir = mDir;

            // mirrored: swap left and right
            if (isMirror && (dir & 1) == 1) {
                dir ^= 0x02;
            }
        }

        Log.d(TAG, "dir: " + dir);

        return dir;
    }

    /**
     * Any value outside 0..3 maps to RIGHT, including the -1 returned before start or before the
     * first reading.
     */
    public static FaceOrientation getFaceOrientation(int dir) {
        FaceOrientation orientation;
        switch (dir) {
            case DIR_UP:
                orientation = FaceOrientation.UP;
                break;
            case DIR_LEFT:
                orientation = FaceOrientation.LEFT;
                break;
            case DIR_DOWN:
                orientation = FaceOrientation.DOWN;
                break;
            case DIR_RIGHT:
                orientation = FaceOrientation.RIGHT;
                break;
            default:
                orientation = FaceOrientation.RIGHT;
        }

        return orientation;
    }

    public static FaceOrientation getFaceOrientation(boolean isMirror) {
        return getFaceOrientation(getDir(isMirror));
    }

    public static AccelerometerSensor getInstance() {
        if (instance == null) {
            synchronized (AccelerometerSensor.class) {
                if (instance == null) {
                    instance = new AccelerometerSensor();
                }
            }
        }
        return instance;
    }

    /**
     * mHasStarted is set before the sensor lookup, so a second start does nothing until stop. On a
     * device without an accelerometer getDir keeps returning -1.
     */
    private void registerListener(Context context) {
        if (!mHasStarted) {
            mHasStarted = true;
            mSensorManager = (SensorManager)context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                Log.e(TAG, "can't get accelerometerSensor");
                List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_ALL);
                if (sensorList == null || sensorList.size() <= 0) {
                    Log.e(TAG, "sensorList is empty");
                }
                Log.e(TAG, "sensorList size: " + sensorList.size());
                for (int i = 0; i < sensorList.size(); i++) {
                    Log.e(TAG, "name: " + sensorList.get(i).getName());
                }
            }
        }
    }

    public static void start(Context context) {
        getInstance().registerListener(context);
    }

    public static void stop() {
        getInstance().unregisterListener();
    }

    /**
     * The flag is cleared only when a manager exists, so stop before any start does nothing.
     */
    private void unregisterListener() {
        if (mHasStarted) {
            if (mSensorManager != null) {
                mHasStarted = false;
                mSensorManager.unregisterListener(this);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            // When both x and y are within 0.5, mDir is left unchanged, so a device lying flat
            // keeps its last direction. Otherwise the larger axis decides: x=9.8, y=0.3 gives
            // DIR_UP, and x=-0.2, y=-9.8 gives DIR_RIGHT.
            if (Math.abs(x) > 0.5 || Math.abs(y) > 0.5) {
                if (Math.abs(x) > Math.abs(y)) {
                    if (x > 0) {
                        mDir = DIR_UP;
                    } else {
                        mDir = DIR_DOWN;
                    }
                } else {
                    if (y > 0) {
                        mDir = DIR_LEFT;
                    } else {
                        mDir = DIR_RIGHT;
                    }
                }
            }
        }
    }

    private AccelerometerSensor() {
    }
}
