/*
 * Decodes one face-detection result from a raw byte array into immutable objects.
 * parseFaceDetectionData reads ints and floats in the platform's native byte order, in a fixed
 * sequence: a header (the expected ROI constant, frame id, face count), one fixed-size record per
 * face, then detection type, frame size and an update flag. Each face record becomes a
 * FaceDetectionInfo holding a CameraRect and its key points. A wrong header value or too few bytes
 * for the face records makes the parser return null instead of an object.
 */
package com.ixlalor.faceunlock.camera;

import com.ixlalor.faceunlock.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class FaceDetectionData {

    //******************************************************************
    // Constants
    //******************************************************************

    private static final String TAG = FaceDetectionData.class.getSimpleName();
    
    /**
     * The first int of every buffer must equal this value, otherwise parseFaceDetectionData
     * returns null, so it works as a format check on the header.
     */
    public static final int MAX_ROI = 10;
    
    /**
     * Each key point is stored as two floats (x then y), so one face carries 212 floats, or 848
     * bytes.
     */
    public static final int CV_KEY_POINT_NUM = 106;
    
    //******************************************************************
    // Inner classes
    //******************************************************************

    public static enum FaceDetectionType { CAMERA_FD_PREVIEW, CAMERA_FD_SNAPSHOT }

    /**
     * Holds the rectangle values exactly as read from the buffer; nothing checks that width or
     * height are positive.
     */
    public static class CameraRect {

        public final int left;
        public final int top;
        public final int width;
        public final int height;

        public CameraRect(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    public static class FaceDetectionInfo {

        public final int faceId;
        public final int score;
        public final CameraRect cameraRect;
        /**
         * Interleaved coordinates: index 2k is the x and 2k+1 the y of key point k, 212 entries in
         * all.
         */
        public final float[] faceKeyPoints;
        public final int gender;
        public final int race;

        public FaceDetectionInfo(int faceId, int score, CameraRect cameraRect, float[] faceKeyPoints, int gender, int race) {
            this.faceId = faceId;
            this.score = score;
            this.cameraRect = cameraRect;
            this.faceKeyPoints = faceKeyPoints;
            this.gender = gender;
            this.race = race;
        }
    }

    public static class FrameDimension {

        public final int width;
        public final int height;

        public FrameDimension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    //******************************************************************
    // Fields
    //******************************************************************

    public final int frameId;
    public final int numOfFaces;
    /**
     * Null when numOfFaces is zero or negative; otherwise its length equals numOfFaces and every
     * slot is filled.
     */
    public final FaceDetectionInfo[] faces;
    public final FaceDetectionType faceDetectionType;
    public final FrameDimension frameDimension;
    public final int updateFlag;

    //******************************************************************
    // Constructors
    //******************************************************************

    private FaceDetectionData(int frameId, int numOfFaces, FaceDetectionInfo[] faces, FaceDetectionType faceDetectionType, FrameDimension frameDimension, int updateFlag) {
        this.frameId = frameId;
        this.numOfFaces = numOfFaces;
        this.faces = faces;
        this.faceDetectionType = faceDetectionType;
        this.frameDimension = frameDimension;
        this.updateFlag = updateFlag;
    }

    //******************************************************************
    // Methods
    //******************************************************************

    public static FaceDetectionData parseFaceDetectionData(byte[] buffer) {
        // Every multi-byte value is read in the device's native order, so the producer must write
        // the buffer in that same order.
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer).order(ByteOrder.nativeOrder());

        // max roi
        final int maxRoi = byteBuffer.getInt();
        if (maxRoi != MAX_ROI) {
            return null;
        }

        // frame id
        final int frameId = byteBuffer.getInt();
        Log.d(TAG, "parseFaceDetectionData() - Frame id : ", frameId);

        // number of faces
        final int numOfFaces = byteBuffer.getInt();
        Log.d(TAG, "parseFaceDetectionData() - Number of faces : ", numOfFaces);

        // faces
        FaceDetectionInfo[] faces = null;
        if (numOfFaces > 0) {

            // One face record is 4 (id) + 4 (score) + 16 (rect) + 848 (key points) + 4 (gender) +
            // 4 (race) = 880 bytes, so two faces need at least 1760 bytes after the 12-byte
            // header; the check below covers only these records, not the 16 trailing bytes.
            faces = new FaceDetectionInfo[numOfFaces];

            // check buffer size
            if (byteBuffer.remaining() < numOfFaces * (4 + 4 + 4 * 4 + CV_KEY_POINT_NUM * 4 * 2 + 4 + 4)) {
                Log.d(TAG, "parseFaceDetectionData() - Remaining data size is invalid");
                return null;
            }

            for (int i = 0; i < numOfFaces; i++) {
                // face id
                final int faceId = byteBuffer.getInt();
                Log.d(TAG, "parseFaceDetectionData() - ==== Face id : ", faceId);

                // score
                final int score = byteBuffer.getInt();
                Log.d(TAG, "parseFaceDetectionData() - ==== Score : ", score);

                // camera rect
                final int left = byteBuffer.getInt();
                final int top = byteBuffer.getInt();
                final int width = byteBuffer.getInt();
                final int height = byteBuffer.getInt();
                final CameraRect rect = new CameraRect(left, top, width, height);
                Log.d(TAG, "parseFaceDetectionData() - ==== Rectangle : ", left, ",", top, ",", width, ",", height);

                // face key points
                float[] keyPoints = new float[CV_KEY_POINT_NUM * 2];
                // Steps by two so each pass fills one x,y pair in reading order.
                for (int j = 0; j < keyPoints.length; j += 2) {
                    keyPoints[j] = byteBuffer.getFloat();
                    keyPoints[j + 1] = byteBuffer.getFloat();
                }
                Log.d(TAG, "parseFaceDetectionData() - ==== Face key points : ", Arrays.toString(keyPoints));

                // gender
                final int gender = byteBuffer.getInt();
                Log.d(TAG, "parseFaceDetectionData() - ==== Gender : ", gender);

                // race
                final int race = byteBuffer.getInt();
                Log.d(TAG, "parseFaceDetectionData() - ==== Race : ", race);

                faces[i] = new FaceDetectionInfo(faceId, score, rect, keyPoints, gender, race);
            }
        }

        // face detection type
        final int fdType = byteBuffer.getInt();
        Log.d(TAG, "parseFaceDetectionData() - Face detection type : ", fdType);
        final FaceDetectionType faceDetectionType;
        // Only 0 maps to preview; any other value, such as 1 or -1, is treated as a snapshot.
        switch (fdType) {
        case 0:
            faceDetectionType = FaceDetectionType.CAMERA_FD_PREVIEW;
            break;
        default:
            faceDetectionType = FaceDetectionType.CAMERA_FD_SNAPSHOT;
            break;
        }

        // frame dimension
        final int frameWidth = byteBuffer.getInt();
        final int frameHeight = byteBuffer.getInt();
        final FrameDimension frameDimension = new FrameDimension(frameWidth, frameHeight);
        Log.d(TAG, "parseFaceDetectionData() - Frame dimension : ", frameWidth, "x", frameHeight);

        // update flag
        final int updateFlag = byteBuffer.getInt();
        Log.d(TAG, "parseFaceDetectionData() - Update flag : ", updateFlag);

        return new FaceDetectionData(frameId, numOfFaces, faces, faceDetectionType, frameDimension, updateFlag);
    }
}
