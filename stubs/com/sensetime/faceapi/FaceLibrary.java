// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceAttrInfo;
import com.sensetime.faceapi.model.FaceInfo;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The engine's entry points. The real ones are JNI; these do the work in Java. Calls that take a
 * result array write 0 into its first element on success and a negative code on error.
 */
public final class FaceLibrary {

    private static final String TAG = "FaceLibrary";

    static final int RESULT_OK = 0;
    static final int ERROR_INVALID_ARGUMENT = -1;
    static final int ERROR_INVALID_HANDLE = -2;
    static final int ERROR_FILE_NOT_FOUND = -3;
    static final int ERROR_NOT_SUPPORTED = -4;
    static final int ERROR_LICENSE_REFUSED = -5;

    private static final float DEFAULT_DETECT_THRESHOLD = 0.5f;
    private static final int VERIFY_VERSION = 1;
    /** Feature cells per side of the face box. */
    private static final int FEATURE_GRID = 8;
    /** Luma from which a face pixel counts as glare in the liveness share. */
    private static final float GLARE_LUMA = 250f;

    private static final AtomicLong sLastHandle = new AtomicLong();
    /** Live handles and the detect threshold kept for each. */
    private static final Map<Long, Float> sHandles = new ConcurrentHashMap<>();

    private FaceLibrary() {
    }

    /** Always refuses: the stand-in accepts no licence. */
    public static int initLiscence(byte[] license) {
        Log.w(TAG, "initLiscence: the stand-in engine accepts no licence");
        return ERROR_LICENSE_REFUSED;
    }

    /** Always refuses: the stand-in accepts no licence. */
    public static int initLiscenceStr(String license) {
        Log.w(TAG, "initLiscenceStr: the stand-in engine accepts no licence");
        return ERROR_LICENSE_REFUSED;
    }

    public static void cvFaceShowInsideModel() {
        Log.i(TAG, "no inside models: the stand-in engine computes results from the image by plain rules");
    }

    public static long cvFaceCreateDetector(String modelPath, int config) {
        return createHandle(modelPath, null);
    }

    public static void cvFaceDestroyDetector(long handle) {
        destroyHandle(handle);
    }

    public static long cvFaceCreateVerify(String modelPath) {
        return createHandle(modelPath, null);
    }

    public static void cvFaceDestroyVerify(long handle) {
        destroyHandle(handle);
    }

    public static long cvFaceCreateAttribute(String modelPath, int config) {
        return createHandle(modelPath, null);
    }

    public static void cvFaceDestroyAttribute(long handle) {
        destroyHandle(handle);
    }

    /** The stand-in's verify version, or ERROR_INVALID_HANDLE for a handle that is not live. */
    public static int getVerifyVersion(long handle) {
        return sHandles.containsKey(handle) ? VERIFY_VERSION : ERROR_INVALID_HANDLE;
    }

    public static float getDetectThreshold(long handle, int[] result) {
        Float threshold = sHandles.get(handle);
        setResult(result, threshold == null ? ERROR_INVALID_HANDLE : RESULT_OK);
        return threshold == null ? 0f : threshold;
    }

    /** Kept per handle and given back by getDetectThreshold; the detect rule does not use it. */
    public static void setDetectThreshold(long handle, float threshold, int[] result) {
        if (sHandles.replace(handle, threshold) == null) {
            setResult(result, ERROR_INVALID_HANDLE);
        } else {
            setResult(result, RESULT_OK);
        }
    }

    /** At most one face; an empty array when there is none, null on error. */
    public static FaceInfo[] cvFaceDetectBytes(long handle, byte[] image, int pixelFormat, int width, int height,
                                               int stride, int orientation, int[] result) {
        return detect(open(handle, LumaImage.of(image, pixelFormat, width, height, stride), result));
    }

    /** As cvFaceDetectBytes for ARGB pixels, whatever pixelFormat says; stride counts ints. */
    public static FaceInfo[] cvFaceDetectInts(long handle, int[] image, int pixelFormat, int width, int height,
                                              int stride, int orientation, int[] result) {
        return detect(open(handle, LumaImage.of(image, width, height, stride), result));
    }

    public static byte[] cvFaceGetFeatureBytes(long handle, byte[] image, int pixelFormat, int width, int height,
                                               int stride, FaceInfo faceInfo, int[] result) {
        return feature(open(handle, LumaImage.of(image, pixelFormat, width, height, stride), result), faceInfo, result);
    }

    /** As cvFaceGetFeatureBytes for ARGB pixels, whatever pixelFormat says; stride counts ints. */
    public static byte[] cvFaceGetFeatureInts(long handle, int[] image, int pixelFormat, int width, int height,
                                              int stride, FaceInfo faceInfo, int[] result) {
        return feature(open(handle, LumaImage.of(image, width, height, stride), result), faceInfo, result);
    }

    /**
     * (1 + cosine) / 2 of the two features: 1 for a feature against itself, 0.5 when either is all
     * zero. A null feature, or two of different length, gives ERROR_INVALID_ARGUMENT and 0.
     */
    public static float cvFaceCompareFeature(long handle, byte[] feature1, byte[] feature2, int[] result) {
        if (!sHandles.containsKey(handle)) {
            setResult(result, ERROR_INVALID_HANDLE);
            return 0f;
        }
        if (feature1 == null || feature2 == null || feature1.length != feature2.length || feature1.length == 0
                || feature1.length % 4 != 0) {
            setResult(result, ERROR_INVALID_ARGUMENT);
            return 0f;
        }
        FloatBuffer a = ByteBuffer.wrap(feature1).asFloatBuffer();
        FloatBuffer b = ByteBuffer.wrap(feature2).asFloatBuffer();
        double dot = 0;
        double normA = 0;
        double normB = 0;
        for (int i = 0; i < a.limit(); i++) {
            dot += a.get(i) * (double) b.get(i);
            normA += a.get(i) * (double) a.get(i);
            normB += b.get(i) * (double) b.get(i);
        }
        double cosine = 0;
        if (normA > 0 && normB > 0) {
            cosine = Math.max(-1.0, Math.min(1.0, dot / Math.sqrt(normA * normB)));
        }
        setResult(result, RESULT_OK);
        return (float) ((1.0 + cosine) / 2.0);
    }

    /** The stand-in computes no attributes: null and ERROR_NOT_SUPPORTED. */
    public static FaceAttrInfo cvFaceAttributeBytes(long handle, byte[] image, int pixelFormat, int width, int height,
                                                    int stride, FaceInfo faceInfo, int[] result) {
        setResult(result, sHandles.containsKey(handle) ? ERROR_NOT_SUPPORTED : ERROR_INVALID_HANDLE);
        return null;
    }

    /** The stand-in computes no attributes: null and ERROR_NOT_SUPPORTED. */
    public static FaceAttrInfo cvFaceAttributeInts(long handle, int[] image, int pixelFormat, int width, int height,
                                                   int stride, FaceInfo faceInfo, int[] result) {
        setResult(result, sHandles.containsKey(handle) ? ERROR_NOT_SUPPORTED : ERROR_INVALID_HANDLE);
        return null;
    }

    /**
     * Mean luma / 255 of the part of the area inside the frame, whose rows are packed (width
     * pixels). 0 after a warning when no part of the area is inside or the frame is invalid.
     */
    public static float averageBrightness(byte[] imageFrame, CvPixelFormat pixelFormat, int imageWidth,
                                          int imageHeight, int x, int y, int w, int h) {
        LumaImage luma = null;
        if (pixelFormat != null) {
            int stride = imageWidth * LumaImage.bytesPerPixel(pixelFormat.getValue());
            luma = LumaImage.of(imageFrame, pixelFormat.getValue(), imageWidth, imageHeight, stride);
        }
        int[] box = luma == null ? null : luma.clip(x, y, x + w, y + h);
        if (box == null) {
            Log.w(TAG, "averageBrightness: no valid image area " + x + "," + y + "," + w + "," + h);
            return 0f;
        }
        return (float) (luma.mean(box) / 255.0);
    }

    /**
     * A new non-zero handle, or 0 (and ERROR_FILE_NOT_FOUND in result, when given) when a model
     * path is given and no file exists there.
     */
    static long createHandle(String modelPath, int[] result) {
        if (modelPath != null && !new File(modelPath).exists()) {
            Log.e(TAG, "model file not found (" + ERROR_FILE_NOT_FOUND + "): " + modelPath);
            setResult(result, ERROR_FILE_NOT_FOUND);
            return 0;
        }
        long handle = sLastHandle.incrementAndGet();
        sHandles.put(handle, DEFAULT_DETECT_THRESHOLD);
        setResult(result, RESULT_OK);
        return handle;
    }

    static void destroyHandle(long handle) {
        if (sHandles.remove(handle) == null) {
            Log.w(TAG, "destroy: handle " + handle + " is not live");
        }
    }

    /** Standard deviation of luma in the face box / 10. */
    static float cvFaceSelectFrame(long handle, byte[] image, int pixelFormat, int width, int height, int stride,
                                   FaceInfo faceInfo, int[] result) {
        LumaImage luma = open(handle, LumaImage.of(image, pixelFormat, width, height, stride), result);
        int[] box = faceBox(luma, faceInfo == null ? null : faceInfo.faceRect, result);
        return box == null ? 0f : (float) (luma.stdDev(box) / 10.0);
    }

    /** Whether the upper half of the rect holds a pixel darker than half of the rect's mean luma. */
    static boolean cvFaceIsOpenEye(long handle, byte[] image, int pixelFormat, int width, int height, int stride,
                                   Rect faceRect, int[] result) {
        LumaImage luma = open(handle, LumaImage.of(image, pixelFormat, width, height, stride), result);
        int[] box = faceBox(luma, faceRect, result);
        if (box == null) {
            return false;
        }
        int[] upper = {box[0], box[1], box[2], box[1] + (box[3] - box[1]) / 2};
        return luma.hasBelow(upper, luma.mean(box) / 2.0);
    }

    /** The share of the face box's pixels with luma 250 or more. */
    static float cvFaceGlareShare(long handle, byte[] image, int pixelFormat, int width, int height, int stride,
                                  FaceInfo faceInfo, int[] result) {
        LumaImage luma = open(handle, LumaImage.of(image, pixelFormat, width, height, stride), result);
        int[] box = faceBox(luma, faceInfo == null ? null : faceInfo.faceRect, result);
        return box == null ? 0f : (float) luma.shareAtLeast(box, GLARE_LUMA);
    }

    private static void setResult(int[] result, int code) {
        if (result != null && result.length > 0) {
            result[0] = code;
        }
    }

    /** The image when the handle is live and the image valid; otherwise null and an error code. */
    private static LumaImage open(long handle, LumaImage image, int[] result) {
        if (!sHandles.containsKey(handle)) {
            setResult(result, ERROR_INVALID_HANDLE);
            return null;
        }
        setResult(result, image == null ? ERROR_INVALID_ARGUMENT : RESULT_OK);
        return image;
    }

    /** The rect clipped to the image, or null (with an error code unless luma is null). */
    private static int[] faceBox(LumaImage luma, Rect rect, int[] result) {
        if (luma == null) {
            return null;
        }
        int[] box = rect == null ? null : luma.clip(rect.left, rect.top, rect.right, rect.bottom);
        if (box == null) {
            setResult(result, ERROR_INVALID_ARGUMENT);
        }
        return box;
    }

    private static FaceInfo[] detect(LumaImage luma) {
        if (luma == null) {
            return null;
        }
        int[] box = luma.faceBox();
        if (box == null) {
            return new FaceInfo[0];
        }
        FaceInfo face = new FaceInfo();
        face.faceRect = new Rect(box[0], box[1], box[2], box[3]);
        face.facePoints = new PointF[]{
                new PointF(box[0], box[1]),
                new PointF(box[2], box[1]),
                new PointF(box[2], box[3]),
                new PointF(box[0], box[3]),
                new PointF((box[0] + box[2]) / 2f, (box[1] + box[3]) / 2f)
        };
        face.yaw = (float) luma.halfContrast(box, true);
        face.pitch = (float) luma.halfContrast(box, false);
        return new FaceInfo[]{face};
    }

    /**
     * The face box cut into 8 x 8 cells (row by row), each cell's mean luma less the mean of all
     * cells, scaled to length 1 (all zero when the cells are equal), as 64 big-endian floats.
     */
    private static byte[] feature(LumaImage luma, FaceInfo faceInfo, int[] result) {
        int[] box = faceBox(luma, faceInfo == null ? null : faceInfo.faceRect, result);
        if (box == null) {
            return null;
        }
        int w = box[2] - box[0];
        int h = box[3] - box[1];
        if (w < FEATURE_GRID || h < FEATURE_GRID) {
            setResult(result, ERROR_INVALID_ARGUMENT);
            return null;
        }
        double[] cells = new double[FEATURE_GRID * FEATURE_GRID];
        double total = 0;
        for (int j = 0; j < FEATURE_GRID; j++) {
            for (int i = 0; i < FEATURE_GRID; i++) {
                int[] cell = {box[0] + i * w / FEATURE_GRID, box[1] + j * h / FEATURE_GRID,
                        box[0] + (i + 1) * w / FEATURE_GRID, box[1] + (j + 1) * h / FEATURE_GRID};
                cells[j * FEATURE_GRID + i] = luma.mean(cell);
                total += cells[j * FEATURE_GRID + i];
            }
        }
        double mean = total / cells.length;
        double norm = 0;
        for (int c = 0; c < cells.length; c++) {
            cells[c] -= mean;
            norm += cells[c] * cells[c];
        }
        norm = Math.sqrt(norm);
        ByteBuffer feature = ByteBuffer.allocate(cells.length * 4);
        for (double cell : cells) {
            feature.putFloat(norm > 0 ? (float) (cell / norm) : 0f);
        }
        return feature.array();
    }
}
