// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.model;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * One detected face, filled in by FaceLibrary from the image.
 */
public class FaceInfo {
    /** Bounding box of the pixels brighter than the frame's mid luma; right and bottom exclusive. */
    public Rect faceRect;
    /** The box's corners (top-left, top-right, bottom-right, bottom-left), then its centre. */
    public PointF[] facePoints;
    /** 90 x (right half's mean luma - left half's) / (their sum), within the box. */
    public float yaw;
    /** 90 x (bottom half's mean luma - top half's) / (their sum), within the box. */
    public float pitch;
    /** Track id from FaceTrack (1, 2, ... per tracker); 0 from a plain detect. */
    public int id;
}
