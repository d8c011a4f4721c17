package com.sensetime.faceapi;

import android.graphics.Bitmap;
import android.util.Log;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceConfig;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.model.FaceOrientation;
import com.sensetime.faceapi.utils.ColorConvertUtil;

/**
 * Wraps a native detector handle that is created in the constructor and freed through
 * releaseHandle.
 */
public class FaceDetect extends FaceHandleBase {

    private static final String TAG = "FaceDetect";
    private static final boolean DEBUG = true;

    public FaceDetect() {
        this(null, null, null);
    }

    public FaceDetect(FaceConfig.FaceImageResize resize, FaceConfig.FaceKeyPointCount pointCount) {
        this(null, resize, pointCount);
    }

    public FaceDetect(String modelPath, FaceConfig.FaceImageResize resize, FaceConfig.FaceKeyPointCount pointCount) {
        // Null settings fall back to defaults; a null modelPath is passed on to the native layer
        // unchanged.
        if (null == resize) {
            resize = FaceConfig.FaceImageResize.DEFAULT_CONFIG;
        }
        if (null == pointCount) {
            pointCount = FaceConfig.FaceKeyPointCount.POINT_COUNT_21;
        }
        // Resize and key-point count are OR-ed into one flag word, so their values must not share
        // bits.
        init(modelPath, resize.getValue() | pointCount.getValue());
    }

    private void init(String modelPath, int config) {
        mCvFaceHandle = FaceLibrary.cvFaceCreateDetector(modelPath, config);
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.cvFaceDestroyDetector(mCvFaceHandle);
    }

    /**
     * Show the models built into the native library
     */
    public static void showInsideModel() {
        // Static, so it needs no detector handle.
        FaceLibrary.cvFaceShowInsideModel();
    }

    /**
     * Run face detect
     *
     * @param img The image data to detect
     * @return The FaceInfo array, save face key points and face rect.
     */
    public FaceInfo[] detect(Bitmap img) {
        // Assumes an upright image (FaceOrientation.UP).
        return detect(img, FaceOrientation.UP);
    }

    /**
     * Run face detect
     *
     * @param img         The image data to detect
     * @param orientation The face image orientation
     * @return The FaceInfo array, save face key points and face rect.
     */
    public FaceInfo[] detect(Bitmap img, FaceOrientation orientation) {
        return detect(img, orientation, null);
    }

    /**
     * Run face detect
     *
     * @param img         The image data to detect
     * @param orientation The face image orientation
     * @param cacheByte   The cache BGR data. Can be null
     * @return The FaceInfo array, save face key points and face rect.
     */
    public FaceInfo[] detect(Bitmap img, FaceOrientation orientation, byte[] cacheByte) {
        FaceInfo[] faces = null;
        if (null != img && !img.isRecycled()) {
            if (img.getConfig() != Bitmap.Config.ARGB_8888) {
                // Other bitmap configs are first copied to an immutable ARGB_8888 bitmap, which
                // leaves the caller's bitmap unchanged.
                img = img.copy(Bitmap.Config.ARGB_8888, false);
            }
            // A caller-supplied buffer must hold width * height * 3 bytes, e.g. 1280x720 needs
            // 2764800.
            if (cacheByte == null) {
                cacheByte = createBufferIfNeed(img.getWidth(), img.getHeight());
            }
            ColorConvertUtil.getBGRFromBitmap(img, cacheByte);
            // Packed BGR rows are width * 3 bytes long, e.g. 1280 wide gives a pitch of 3840.
            faces = detect(cacheByte, CvPixelFormat.BGR888, img.getWidth(), img.getHeight(), img.getWidth() * 3, orientation);
        } else {
            Log.w(TAG, "detect image is null or recycled");
        }
        // Stays null when the image is null or recycled; that case is only logged.
        return faces;
    }

    /**
     * Run face detect
     *
     * @param imageData   The image data to detect
     * @param pixelFormat The pixel format
     * @param width       The image width
     * @param height      The image height
     * @param pitch       The pitch
     * @param orientation The face image orientation
     * @return The FaceInfo array, save face key points and face rect.
     */
    public FaceInfo[] detect(byte[] imageData, CvPixelFormat pixelFormat, int width, int height, int pitch, FaceOrientation orientation) {
        // The native call writes its status into mResultCode, which is checked before the array is
        // returned.
        FaceInfo[] faces = FaceLibrary.cvFaceDetectBytes(mCvFaceHandle, imageData, pixelFormat.getValue(), width, height, pitch, orientation.getValue(), mResultCode);
        checkResultCode();
        return faces;
    }

    /**
     * Run face detect
     *
     * @param imageData   The image data to detect
     * @param pixelFormat The pixel format
     * @param width       The image width
     * @param height      The image height
     * @param pitch       The pitch
     * @param orientation The face image orientation
     * @return The FaceInfo array, save face key points and face rect.
     */
    public FaceInfo[] detect(int[] imageData, CvPixelFormat pixelFormat, int width, int height, int pitch, FaceOrientation orientation) {
        FaceInfo[] faces = FaceLibrary.cvFaceDetectInts(mCvFaceHandle, imageData, pixelFormat.getValue(), width, height, pitch, orientation.getValue(), mResultCode);
        checkResultCode();
        return faces;
    }

    public float getFaceThreshold() {
        float threshold = FaceLibrary.getDetectThreshold(mCvFaceHandle, mResultCode);
        checkResultCode();
        return threshold;
    }

    public void setFaceThreshold(float threshold) {
        FaceLibrary.setDetectThreshold(mCvFaceHandle, threshold, mResultCode);
        // The status the native setter writes into mResultCode[0] is checked after the threshold
        // is applied.
        checkResultCode(mResultCode[0]);
    }
}
