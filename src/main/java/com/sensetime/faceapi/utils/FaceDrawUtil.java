/*
 * Draws detected faces onto a Canvas as a rectangle plus key points, all with one paint. drawFaces
 * loops over drawFace, which calls the rect and point helpers. Null canvas or face input is logged
 * and skipped.
 */
package com.sensetime.faceapi.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.sensetime.faceapi.model.FaceInfo;

/**
 *
 * 人脸高亮显示
 */
@SuppressWarnings("unused")
public class FaceDrawUtil {
  public static final String TAG = "FaceDrawUtil";
  public static final boolean DEBUG = true;

  /**
   * Only the canvas is checked, so faceRect must not be null.
   */
  public static void drawFaceRect(final Canvas canvas, final Rect faceRect, Paint facePaint) {
    if (canvas != null) {
      // draw face rect
      canvas.drawRect(faceRect, facePaint);
    }
  }

  /**
   * Only the canvas is checked, so facePoints and each of its entries must not be null.
   */
  public static void drawPoints(final Canvas canvas, final PointF[] facePoints, Paint keyPointPaint) {
    if (canvas != null) {
      // draw key points
      for (PointF pointF : facePoints) {
        canvas.drawPoint(pointF.x, pointF.y, keyPointPaint);
      }

    }
  }

  public static void drawFace(final Canvas canvas, final FaceInfo faceInfo, Paint facePaint) {
    if (canvas == null || faceInfo == null) {
      Log.w(TAG, "drawFace canvas or faces is null !");
    } else {
      drawFaceRect(canvas, faceInfo.faceRect, facePaint);
      drawPoints(canvas, faceInfo.facePoints, facePaint);
    }
  }


  /**
   * A null entry in faces is logged and skipped by drawFace. Every rect and point is drawn with
   * the same paint.
   */
  public static void drawFaces(final Canvas canvas, final FaceInfo[] faces, Paint facePaint) {
    if (canvas == null || faces == null) {
      Log.w(TAG, "drawFaces canvas or faces is null !");
    } else {

      // draw face rect && key points
      for (FaceInfo face : faces) {
        drawFace(canvas, face, facePaint);
      }
    }
  }
}
