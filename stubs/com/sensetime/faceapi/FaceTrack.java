// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceConfig;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.model.FaceOrientation;

/**
 * Detects as FaceDetect does and gives the face an id: the same id while consecutive frames show a
 * face, the next id (1, 2, ...) after a frame without one. The settings are accepted and not used.
 */
public class FaceTrack extends FaceHandleBase {

    private int mLastId;
    private boolean mFaceInLastFrame;

    public FaceTrack(FaceConfig.FaceImageResize resize, FaceConfig.FaceKeyPointCount pointCount,
                     FaceConfig.TrackThreadCount threadCount) {
        mCvFaceHandle = FaceLibrary.cvFaceCreateDetector(null, resize.getValue() | pointCount.getValue());
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.cvFaceDestroyDetector(mCvFaceHandle);
    }

    /** An empty array when there is no face, null on error; a failed frame counts as one without. */
    public synchronized FaceInfo[] track(byte[] image, CvPixelFormat pixelFormat, int width, int height, int stride,
                                         FaceOrientation orientation) {
        FaceInfo[] faces = FaceLibrary.cvFaceDetectBytes(mCvFaceHandle, image, pixelFormat.getValue(), width, height,
                stride, orientation.getValue(), mResultCode);
        checkResultCode();
        boolean hasFace = faces != null && faces.length > 0;
        if (hasFace) {
            if (!mFaceInLastFrame) {
                mLastId++;
            }
            for (FaceInfo face : faces) {
                face.id = mLastId;
            }
        }
        mFaceInLastFrame = hasFace;
        return faces;
    }
}
