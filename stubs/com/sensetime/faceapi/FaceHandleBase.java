// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import android.util.Log;

/**
 * Holds an engine handle, the result-code array the engine writes into, and a reusable BGR buffer.
 */
public abstract class FaceHandleBase {

    private static final String TAG = "FaceHandleBase";

    protected long mCvFaceHandle;
    protected final int[] mResultCode = new int[1];
    private byte[] mImageBuffer;

    protected abstract void releaseHandle();

    protected void checkResultCode() {
        checkResultCode(mResultCode[0]);
    }

    /** Logs a warning for a non-zero result code. */
    protected void checkResultCode(int resultCode) {
        if (resultCode != FaceLibrary.RESULT_OK) {
            Log.w(TAG, getClass().getSimpleName() + " result code " + resultCode);
        }
    }

    /** A width * height * 3 buffer, reused while that size stays the same. */
    protected byte[] createBufferIfNeed(int width, int height) {
        int size = width * height * 3;
        if (mImageBuffer == null || mImageBuffer.length != size) {
            mImageBuffer = new byte[size];
        }
        return mImageBuffer;
    }
}
