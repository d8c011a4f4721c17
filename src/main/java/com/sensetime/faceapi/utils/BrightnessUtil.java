/*
 * Computes the average brightness of a region of a raw frame through FaceLibrary. The region can
 * be given as x, y, w, h, as a Rect, or as a FaceInfo's faceRect, and each overload delegates to
 * the one before it. Any rejected input gives 0.
 */
package com.sensetime.faceapi.utils;

import android.graphics.Rect;
import android.util.Log;

import com.sensetime.faceapi.FaceLibrary;
import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceInfo;

/**
 *
 * 计算亮度
 */
public class BrightnessUtil {
  private static final String TAG = "BrightnessUtil";

  public static float averageBrightness(final byte[] imageFrame,
                                        final CvPixelFormat pixelFormat,
                                        final int imageWidth,
                                        final int imageHeight,
                                        int x,
                                        int y,
                                        int w,
                                        int h) {
    float brightness = 0.0f;
    // Regions that start past the frame edge or have no size are logged and give 0. In a 640x480
    // frame, x=700 or w=0 both return 0.
    if ((x > imageWidth) || (y > imageHeight) || w <= 0 || h <= 0) {
      Log.w(TAG, "averageBrightness area is not in image frame " + "imageFrame : " + imageWidth + "x" + imageHeight + " area[x,y,w,h] : " + x + "," + y + "," + w + "," + h);
    } else {
      brightness = FaceLibrary.averageBrightness(imageFrame, pixelFormat, imageWidth, imageHeight, x, y, w, h);
    }
    return brightness;
  }

  @SuppressWarnings("unused")
  public static float averageBrightness(final byte[] imageFrame,
                                        final CvPixelFormat pixelFormat,
                                        final int imageWidth,
                                        final int imageHeight,
                                        final Rect faceRect) {
    float brightness = 0.0f;
    if (faceRect == null) {
      Log.w(TAG, "averageBrightness rect is NULL !!!");
    } else {
      // The rect becomes x, y, w, h through left, top, width() and height(). A rect whose right
      // edge is not past its left edge gives w <= 0 and therefore 0.
      brightness = averageBrightness(imageFrame, pixelFormat, imageWidth, imageHeight, faceRect.left, faceRect.top, faceRect.width(), faceRect.height());
    }
    return brightness;
  }

  public static float averageBrightness(final byte[] imageFrame,
                                        final CvPixelFormat pixelFormat,
                                        final int imageWidth,
                                        final int imageHeight,
                                        final FaceInfo faceInfo) {
    float brightness = 0.0f;
    if (faceInfo == null) {
      Log.w(TAG, "averageBrightness faceInfo is NULL !!!");
    } else {
      // A faceInfo with a null faceRect reaches the Rect overload and also returns 0 there.
      brightness = averageBrightness(imageFrame, pixelFormat, imageWidth, imageHeight, faceInfo.faceRect);
    }
    return brightness;
  }

}
