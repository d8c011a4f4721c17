// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceInfo;

/**
 * Frame quality: the standard deviation of luma in the face box / 10.
 */
public class FaceSelect extends FaceHandleBase {

    public FaceSelect() {
        mCvFaceHandle = FaceLibrary.createHandle(null, mResultCode);
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.destroyHandle(mCvFaceHandle);
    }

    /** 0 on error. */
    public float selectFrame(byte[] image, CvPixelFormat pixelFormat, int width, int height, int stride,
                             FaceInfo faceInfo) {
        float quality = FaceLibrary.cvFaceSelectFrame(mCvFaceHandle, image, pixelFormat.getValue(), width, height,
                stride, faceInfo, mResultCode);
        checkResultCode();
        return quality;
    }
}
