// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.model.FaceOrientation;

/**
 * Liveness: the share of the face box's pixels with luma 250 or more, averaged over the frames
 * since construction or reset(). The engine takes a score above 0.95 as a spoof.
 */
public class FaceHacker extends FaceHandleBase {

    private double mScoreSum;
    private int mFrameCount;

    /** The handle is 0, with a warning, when no file exists at modelPath. */
    public FaceHacker(String modelPath) {
        mCvFaceHandle = FaceLibrary.createHandle(modelPath, mResultCode);
        checkResultCode();
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.destroyHandle(mCvFaceHandle);
    }

    /** The orientation is not used. A frame that fails (result code below 0) gives 0 and is not counted. */
    public synchronized float hacker(byte[] image, CvPixelFormat pixelFormat, int width, int height, int stride,
                                     FaceOrientation orientation, FaceInfo faceInfo) {
        float share = FaceLibrary.cvFaceGlareShare(mCvFaceHandle, image, pixelFormat.getValue(), width, height,
                stride, faceInfo, mResultCode);
        checkResultCode();
        if (mResultCode[0] != FaceLibrary.RESULT_OK) {
            return 0f;
        }
        mScoreSum += share;
        mFrameCount++;
        return (float) (mScoreSum / mFrameCount);
    }

    public synchronized void reset() {
        mScoreSum = 0;
        mFrameCount = 0;
    }
}
