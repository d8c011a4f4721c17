/*
 * Wraps a native face-verification handle that the constructor creates from a path and
 * releaseHandle destroys; every other method passes that handle to FaceLibrary. Features come from
 * a Bitmap, a byte frame or an int frame, and two features are compared to give a float score. The
 * Bitmap path converts the image to a BGR buffer and then calls the byte-frame overload. Each
 * native call writes a status into the shared mResultCode array, which is checked before the
 * result is returned.
 */
package com.sensetime.faceapi;

import android.graphics.Bitmap;
import android.util.Log;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.utils.ColorConvertUtil;

/**
 *
 * 人脸比对 ,用于比较两张人脸相似度
 *
 */
public class FaceVerify extends FaceHandleBase {
  private static final String TAG = "FaceVerify";
  private static final boolean DEBUG = true;

  public FaceVerify(String path) {
    init(path);
  }

  private void init(String path) {
    mCvFaceHandle = FaceLibrary.cvFaceCreateVerify(path);
  }

  @Override
  protected void releaseHandle() {
    FaceLibrary.cvFaceDestroyVerify(mCvFaceHandle);
  }

  /**
   * Returns the native similarity score for two feature arrays, such as those from getFeature; the
   * status is checked after the call and before the score is returned.
   */
  public float compareFeature(byte[] feature1, byte[] feature2) {
    float result = FaceLibrary.cvFaceCompareFeature(mCvFaceHandle, feature1, feature2, mResultCode);
    checkResultCode(mResultCode[0]);
    return result;
  }

  public byte[] getFeature(Bitmap image, FaceInfo faceInfo) {
    return getFeature(image, faceInfo, null);
  }

  /**
   * Returns null and logs a warning when the image is null or recycled. A caller's buffer must
   * hold exactly three bytes per pixel, so 640x480 needs 921600 bytes; any other length throws a
   * RuntimeException.
   */
  public byte[] getFeature(Bitmap image, FaceInfo faceInfo, byte[] faceImageBuffer) {
    byte[] feature = null;
    if (image != null && !image.isRecycled()) {
      Bitmap argb8888 = image;
      // Other configs are copied to an immutable ARGB_8888 bitmap so the BGR conversion always
      // reads the same layout.
      if (image.getConfig() != Bitmap.Config.ARGB_8888) {
        argb8888 = image.copy(Bitmap.Config.ARGB_8888, false);
      }
      if (faceImageBuffer == null) {
        faceImageBuffer = createBufferIfNeed(argb8888.getWidth(), argb8888.getHeight());
      } else {
        if (faceImageBuffer.length != argb8888.getWidth() * argb8888.getHeight() * 3) {
          throw new RuntimeException("detect buffer is illegal !");
        }
      }
      ColorConvertUtil.getBGRFromBitmap(argb8888, faceImageBuffer);
      // The stride is width*3 because the buffer is packed BGR888, e.g. 1920 for a 640-wide image.
      feature = getFeature(faceImageBuffer,
              CvPixelFormat.BGR888,
              argb8888.getWidth(),
              argb8888.getHeight(),
              argb8888.getWidth() * 3,
              faceInfo);
    } else {
      Log.w(TAG, "image is null or Recycled");
    }
    return feature;
  }

  public byte[] getFeature(byte[] image,
                           CvPixelFormat pixelFormat,
                           int width,
                           int height,
                           int stride,
                           FaceInfo faceInfo) {
    byte[] feature = FaceLibrary.cvFaceGetFeatureBytes(mCvFaceHandle, image, pixelFormat.getValue(), width, height, stride, faceInfo, mResultCode);
    checkResultCode(mResultCode[0]);
    return feature;
  }

  public byte[] getFeature(int[] image,
                           CvPixelFormat pixelFormat,
                           int width,
                           int height,
                           int stride,
                           FaceInfo faceInfo) {
    byte[] feature = FaceLibrary.cvFaceGetFeatureInts(mCvFaceHandle, image, pixelFormat.getValue(), width, height, stride, faceInfo, mResultCode);
    checkResultCode(mResultCode[0]);
    return feature;
  }

  public int getVersion() {
    return FaceLibrary.getVerifyVersion(mCvFaceHandle);
  }
}
