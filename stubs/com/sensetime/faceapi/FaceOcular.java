// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import android.graphics.Rect;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceOrientation;

/**
 * Open eyes: the upper half of the face rect holds a pixel darker than half of the rect's mean luma.
 */
public class FaceOcular extends FaceHandleBase {

    public FaceOcular() {
        mCvFaceHandle = FaceLibrary.createHandle(null, mResultCode);
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.destroyHandle(mCvFaceHandle);
    }

    /** The orientation is not used. False on error. */
    public boolean isOpenEye(byte[] image, CvPixelFormat pixelFormat, int width, int height, int stride,
                             FaceOrientation orientation, Rect faceRect) {
        boolean open = FaceLibrary.cvFaceIsOpenEye(mCvFaceHandle, image, pixelFormat.getValue(), width, height,
                stride, faceRect, mResultCode);
        checkResultCode();
        return open;
    }
}
