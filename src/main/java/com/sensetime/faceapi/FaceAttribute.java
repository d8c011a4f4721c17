package com.sensetime.faceapi;

import android.graphics.Bitmap;
import android.util.Log;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceAttrInfo;
import com.sensetime.faceapi.model.FaceConfig;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.utils.ColorConvertUtil;

/**
 * Wraps a native attribute handle that is created in the constructor and freed through
 * releaseHandle.
 */
public class FaceAttribute extends FaceHandleBase {

    private static final String TAG = "FaceAttribute";
    private static final boolean DEBUG = true;

    /**
     * Uses RESIZE_320W when the caller gives no resize setting.
     */
    public FaceAttribute(String modelPath) {
        init(modelPath, FaceConfig.FaceImageResize.RESIZE_320W.getValue());
    }

    public FaceAttribute(String modelPath, FaceConfig.FaceImageResize resize) {
        init(modelPath, resize.getValue());
    }

    private void init(String modelPath, int config) {
        mCvFaceHandle = FaceLibrary.cvFaceCreateAttribute(modelPath, config);
    }

    @Override
    protected void releaseHandle() {
        FaceLibrary.cvFaceDestroyAttribute(mCvFaceHandle);
    }

    /**
     * Run face attributes detect
     *
     * @param bitmap The image data to detect
     * @param face   The face detect result
     * @return FaceAttrInfo The face attributes
     */
    public FaceAttrInfo attribute(Bitmap bitmap, FaceInfo face) {
        return attribute(bitmap, face, null);
    }

    /**
     * Run face attributes detect
     *
     * @param bitmap        The image data to detect
     * @param face          The face detect result
     * @param cacheByte The cache BGR data. Can be null
     * @return FaceAttrInfo The face attributes
     */
    public FaceAttrInfo attribute(Bitmap bitmap, FaceInfo face, byte[] cacheByte) {
        FaceAttrInfo attrInfo = null;
        if (null != bitmap && !bitmap.isRecycled()) {
            // Other bitmap configs are first copied to an immutable ARGB_8888 bitmap, which leaves
            // the caller's bitmap unchanged.
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            // A caller-supplied buffer must hold width * height * 3 bytes, e.g. 640x480 needs
            // 921600.
            if (cacheByte == null) {
                cacheByte = createBufferIfNeed(bitmap.getWidth(), bitmap.getHeight());
            }
            ColorConvertUtil.getBGRFromBitmap(bitmap, cacheByte);
            // BGR888 takes 3 bytes per pixel with no row padding, so the pitch is width * 3, e.g.
            // 320 wide gives 960.
            attrInfo = attribute(cacheByte, CvPixelFormat.BGR888, bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth() * 3, face);
        } else {
            Log.w(TAG, "image is null or recycled");
        }
        // Stays null when the bitmap is null or recycled; that case is only logged.
        return attrInfo;
    }

    /**
     * Run face attributes detect
     *
     * @param imageData   The image data to detect
     * @param pixelFormat The pixel format
     * @param width       The image width
     * @param height      The image height
     * @param pitch       The pitch
     * @param face        The face detect result
     * @return FaceAttrInfo The face attributes
     */
    public FaceAttrInfo attribute(byte[] imageData, CvPixelFormat pixelFormat, int width, int height, int pitch, FaceInfo face) {
        // The native call writes its status into mResultCode[0], which is checked before the
        // result is returned.
        FaceAttrInfo attrInfo = FaceLibrary.cvFaceAttributeBytes(mCvFaceHandle, imageData, pixelFormat.getValue(), width, height, pitch, face, mResultCode);
        checkResultCode(mResultCode[0]);
        return attrInfo;
    }

    /**
     * Run face attributes detect
     *
     * @param imageData   The image data to detect
     * @param pixelFormat The pixel format
     * @param width       The image width
     * @param height      The image height
     * @param pitch       The pitch
     * @param face        The face detect result
     * @return FaceAttrInfo The face attributes
     */
    public FaceAttrInfo attribute(int[] imageData, CvPixelFormat pixelFormat, int width, int height, int pitch, FaceInfo face) {
        // The int[] variant uses the same status check as the byte[] path.
        FaceAttrInfo attrInfo = FaceLibrary.cvFaceAttributeInts(mCvFaceHandle, imageData, pixelFormat.getValue(), width, height, pitch, face, mResultCode);
        checkResultCode(mResultCode[0]);
        return attrInfo;
    }

}
