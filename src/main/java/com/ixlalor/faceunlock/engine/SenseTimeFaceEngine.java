/*
 * Implements a face engine on the SenseTime face API for enrolling and unlocking with NV21 camera
 * frames. Enrollment frames go through onExtractFeature. It tracks the face and checks it against
 * the detect area, quality, brightness, head angle and an optional liveness score, then extracts a
 * feature after three accepted frames. Unlock frames go through onExtractFeatureAndCompare. It
 * detects the face over several orientations and checks for open eyes, then runs liveness on a
 * worker thread while the feature is extracted and scored against the saved one. The SDK objects
 * and the worker thread are static, so all instances share them, and onPrepare must run before any
 * extraction because those paths dereference what it creates. When Config.useTEE() is true,
 * comparison goes through FaceDetectCA and features and frames are also stored there.
 */
package com.ixlalor.faceunlock.engine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.ixlalor.facedetectca.FaceDetectCA;
import com.ixlalor.faceunlock.Config;
import com.ixlalor.faceunlock.FaceUnlockApplication;
import com.ixlalor.faceunlock.R;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.Settings;
import com.ixlalor.faceunlock.utils.SimpleRef;
import com.sensetime.faceapi.FaceDetect;
import com.sensetime.faceapi.FaceHacker;
import com.sensetime.faceapi.FaceOcular;
import com.sensetime.faceapi.FaceSelect;
import com.sensetime.faceapi.FaceTrack;
import com.sensetime.faceapi.FaceVerify;
import com.sensetime.faceapi.LicenseHelper;
import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceConfig;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.model.FaceOrientation;
import com.sensetime.faceapi.utils.BrightnessUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * SenseTime engine
 */
public class SenseTimeFaceEngine extends FaceEngine {

    /**
     * Detect result for SenseTime face engine
     */
    private class SenseTimeDetectResult {

        /**
         * Filled only for a successful detection; rejection results carry just resultCode and
         * leave the other fields null or zero. quality stays 0 when detection ran without
         * tracking, because FaceSelect is only called in tracking mode.
         */
        FaceInfo faceInfo;
        FaceOrientation faceOrientation;
        int height;
        byte[] image;
        float quality;
        int width;
        int resultCode;

        public SenseTimeDetectResult() {
        }

        /**
         * Used for every rejection path in detectFace, so callers must not read image or faceInfo
         * from such a result.
         */
        public SenseTimeDetectResult(int resultCode) {
            this.resultCode = resultCode;
        }

        public SenseTimeDetectResult(byte[] image, int width, int height, FaceInfo faceInfo, float quality, FaceOrientation faceOrientation, int resultCode) {
            this.image = image;
            this.height = height;
            this.width = width;
            this.faceInfo = faceInfo;
            this.quality = quality;
            this.faceOrientation = faceOrientation;
            this.resultCode = resultCode;
        }

    }

    /**
     * Settings used when onPrepare builds the SDK objects; the 640w detector and the tracker
     * override the resize with RESIZE_640W.
     */
    private static final FaceConfig.FaceImageResize DEFAULT_FACE_IMAGE_RESIZE;
    private static final FaceConfig.FaceKeyPointCount DEFAULT_FACE_KEY_POINT_COUNT;
    private static final FaceConfig.TrackThreadCount DEFAULT_FACE_TRACK_THREAD_COUNT;
    private static final int DURATION_TO_SWITCH_FACE_DETECTION_SIZE = 500; // ms without face before switching to 640w detection
    private static final String ENGINE_VERSION = "2.6.31";
    private static final int EXTRACTION_COUNTER_MAX = 3;
    private static final FaceOrientation[] FACE_ORIENTATIONS_CANDIDATES;
    /**
     * Settings key holding the engine version that last produced the saved feature; onStart
     * compares it with ENGINE_VERSION to decide whether to re-extract.
     */
    private static final String KEY_ST_FACE_ENGINE_VERSION = "StFaceEngineVersion";
    private static final String LIVENESS_MODEL_FILE_NAME = "st_liveness";
    private static final float MAX_BRIGHT = 0.83f;
    /**
     * Face size bounds as fractions of the detect area's width and height; setDetectArea turns
     * them into m_MinFaceRect and m_MaxFaceRect.
     */
    private static final float MAX_FACE_RECT_RATIO = 0.6f;
    /**
     * Head angle limits for enrollment, compared against the absolute pitch and yaw in
     * isFacingFront.
     */
    private static final int MAX_FRONT_PITCH = 20;
    private static final int MAX_FRONT_YAW = 25;
    private static final int MAX_YAW = 45;
    private static final float MIN_BRIGHT = 0.17f;
    private static final float MIN_FACE_RECT_RATIO = 0.45f;
    /**
     * Quality from FaceSelect must be strictly above this for an enrollment frame to pass.
     */
    private static final float MIN_QUALITY = 2.1f;
    /**
     * Models are copied into the cache directory as model/st_verify and model/st_liveness before
     * the SDK loads them from those paths.
     */
    private static final String MODEL_FOLDER_NAME = "model";
    private static final String TAG = SenseTimeFaceEngine.class.getSimpleName();
    /**
     * A liveness score strictly above this rejects the frame as a spoof, both during enrollment
     * and during comparison.
     */
    private static final float THRESHOLD_HACKER = 0.95f;
    private static final double THRESHOLD_SAME_PERSON = 0.8;
    private static final String VERIFY_MODEL_FILE_NAME = "st_verify";
    /**
     * Created at most once by onPrepare and shared by every instance, so state held by
     * m_FaceHacker carries over until onStart resets it.
     */
    private static FaceDetect m_FaceDetect;
    private static FaceDetect m_FaceDetect640;
    private static FaceHacker m_FaceHacker;
    private static FaceOcular m_FaceOcular;
    private static FaceSelect m_FaceSelect;
    private static FaceTrack m_FaceTrack;
    private static FaceVerify m_FaceVerify;
    /**
     * Runs the liveness check in parallel with feature extraction during comparison.
     */
    private static Handler m_WorkerHandler;
    private static HandlerThread m_WorkerThread;

    static {
        DEFAULT_FACE_IMAGE_RESIZE = FaceConfig.FaceImageResize.RESIZE_320W;
        DEFAULT_FACE_KEY_POINT_COUNT = FaceConfig.FaceKeyPointCount.POINT_COUNT_21;
        DEFAULT_FACE_TRACK_THREAD_COUNT = FaceConfig.TrackThreadCount.DEFAULT_CONFIG;
        // Orientations tried, in this order, by detection without tracking; the first that yields
        // a face is kept. Tracking only uses RIGHT.
        FACE_ORIENTATIONS_CANDIDATES = new FaceOrientation[]{FaceOrientation.RIGHT, FaceOrientation.UP, FaceOrientation.DOWN, FaceOrientation.LEFT};
    }

    // Private variables.
    private SenseTimeDetectResult m_BestDetectResult;
    /**
     * Handle returned by FaceDetectCA.open(); null until opened, after a failed open and after
     * closeFaceDetectCA.
     */
    private FaceDetectCA.BinderInfo m_BinderInfo;
    /**
     * Detector for non-tracking detection: the 320w one after onPrepare and onStart, switched to
     * the 640w one by detectFace after a gap with no faces.
     */
    private FaceDetect m_CurrentFaceDetect;
    /**
     * Centered region an enrollment face must lie within; null when setDetectArea got ratios of 1,
     * which turns off the area and size checks.
     */
    private Rect m_DetectArea;
    /**
     * Counts accepted enrollment frames in a row. It is reset when a frame has no face, is out of
     * area, is not facing front, has closed eyes or fails liveness, and once the feature is
     * extracted, but not for low quality or bad brightness.
     */
    private int m_ExtractionCounter;
    /**
     * Elapsed-realtime of the last frame with any face. It starts at zero, so the first faceless
     * frame before any detection already exceeds the 500 ms gap.
     */
    private long m_LastFaceDetectedTimeMillis;
    /**
     * containFace uses only the width and height of these rects, not their position.
     */
    private Rect m_MaxFaceRect;
    private Rect m_MinFaceRect;
    /**
     * Copied from PrepareInfo; onStart and onStop begin and end a TEE face comparison only when it
     * is true.
     */
    private boolean m_UseFaceCompare;

    // Constructor
    public SenseTimeFaceEngine() {
        super(TAG);
    }

    // Close trustzone
    private void closeFaceDetectCA() {
        // Check service is connected.
        if (m_BinderInfo != null) {
            // The binder is dropped even when the service is disconnected or close fails, so a
            // later openFaceDetectCA calls FaceDetectCA.open() again.
            if (FaceDetectCA.isServiceConnected(m_BinderInfo)) {
                Log.d(TAG, "closeFaceDetectCA() - Close trust zone");
                if (!FaceDetectCA.close(m_BinderInfo)) {
                    Log.d(TAG, "closeFaceDetectCA() - Fail to close trust zone");
                }
            }
            m_BinderInfo = null;
        }
    }

    /**
     * Accepts any face when no detect area is set. Otherwise the face must sit inside the area, be
     * narrower and shorter than the max rect, and be wider or taller than the min rect. For a
     * 512x384 area the min is 230x173 and the max 307x230, so a 250x200 face passes and a 220x170
     * face fails both minimums.
     */
    private boolean containFace(Rect faceRect) {
        if (m_DetectArea == null) {
            return true;
        }
        // Face must be inside detect area, smaller than max rect and larger than min rect in at least one dimension
        if (m_DetectArea.contains(faceRect) && faceRect.width() < m_MaxFaceRect.width() && faceRect.height() < m_MaxFaceRect.height() && (faceRect.width() > m_MinFaceRect.width() || faceRect.height() > m_MinFaceRect.height())) {
            return true;
        }
        return false;
    }

    // Detect face from frame bitmap
    private SenseTimeDetectResult detectFace(byte[] image, int width, int height, int format, boolean isTracking) {
        // Check image format
        if (!isNv21Format(format)) {
            // Detector, tracker and checks all get CvPixelFormat.NV21 with the row stride equal to
            // width, so any other format is refused here.
            throw new RuntimeException("Unsupported image format : " + format + ", only NV21 is supported");
        }
        // Detect face
        FaceInfo[] faceInfos = null;
        // Stays RIGHT in tracking mode; in detection mode it ends as the orientation that found
        // the face, which later eye and liveness checks reuse.
        FaceOrientation faceOrientation = FaceOrientation.RIGHT;
        long startMillis = SystemClock.elapsedRealtime();
        if (isTracking) {
            // Tracking mode, used by enrollment, yields faces with ids that onExtractFeature
            // compares across frames.
            faceInfos = m_FaceTrack.track(image, CvPixelFormat.NV21, width, height, width, faceOrientation);
        } else {
            // Detection mode, used by unlock, tries each candidate orientation until one returns a
            // face, so a frame with no face costs four detector calls.
            for (int i = 0; i < FACE_ORIENTATIONS_CANDIDATES.length; i++) {
                faceOrientation = FACE_ORIENTATIONS_CANDIDATES[i];
                if (m_CurrentFaceDetect == m_FaceDetect640) {
                    Log.d(TAG, "detectFace() - Use 640w to detect face");
                }
                faceInfos = m_CurrentFaceDetect.detect(image, CvPixelFormat.NV21, width, height, width, faceOrientation);
                if (faceInfos != null && faceInfos.length > 0) {
                    break;
                }
            }
        }

        if (faceInfos != null && faceInfos.length != 0) {
            Log.d(TAG, "detectFace() - Face is detected, spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            // Refreshing the timestamp on every face keeps the detector from switching to 640w
            // while faces keep appearing.
            m_LastFaceDetectedTimeMillis = SystemClock.elapsedRealtime();

            // Select max face
            FaceInfo maxFaceInfo = getMaxFace(faceInfos);
            // Evaluate face
            float faceQuality = 0;
            // Enrollment checks run in the order area, quality, brightness, angle, and the first
            // failure sets the result code; unlock only checks for open eyes.
            if (isTracking) {
                // Check face size
                if (!containFace(maxFaceInfo.faceRect)) {
                    Log.d(TAG, "detectFace() - Face is out of detect area");
                    m_ExtractionCounter = 0;
                    // Return immediately.
                    return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_OUT_FRAME);
                }
                // Evaluate face quality
                faceQuality = m_FaceSelect.selectFrame(image, CvPixelFormat.NV21, width, height, width, maxFaceInfo);
                // Check if quality is fine
                if (isHighQuality(faceQuality)) {
                    Log.d(TAG, "detectFace() - Frame quality :" + faceQuality);
                    // Check brightness
                    if (isNormalBrightness(image, width, height, maxFaceInfo)) {
                        // Check if facing front
                        if (!isFacingFront(maxFaceInfo)) {
                            Log.d(TAG, "detectFace() - Face is not facing front");
                            m_ExtractionCounter = 0;
                            return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_ANGLE_ILLEGAL);
                        }
                    } else {
                        Log.d(TAG, "detectFace() - Brightness illegal");
                        return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_BRIGHTNESS_ILLEGAL);
                    }
                } else {
                    Log.d(TAG, "detectFace() - Frame quality is low :" + faceQuality);
                    return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_QUALITY_ILLEGAL);
                }
            } else {
                // The eye check uses the orientation found above, so it matches the detection that
                // produced maxFaceInfo.
                if (!m_FaceOcular.isOpenEye(image, CvPixelFormat.NV21, width, height, width, faceOrientation, maxFaceInfo.faceRect)) {
                    Log.d(TAG, "detectFace() - Eye is close");
                    m_ExtractionCounter = 0;
                    return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_CLOSE_EYE);
                }
            }
            // In detection mode faceQuality is still 0 here.
            return new SenseTimeDetectResult(image, width, height, maxFaceInfo, faceQuality, faceOrientation, EXTRACT_RESULT_SUCCESS);
        } else {
            Log.d(TAG, "detectFace() - No face, spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            m_ExtractionCounter = 0;
            // Switches to the 640w detector once no face has been seen for more than 500 ms.
            // detectFace never switches back; only onPrepare and onStart restore the 320w
            // detector.
            if (SystemClock.elapsedRealtime() - m_LastFaceDetectedTimeMillis > DURATION_TO_SWITCH_FACE_DETECTION_SIZE && m_CurrentFaceDetect != m_FaceDetect640) {
                Log.d(TAG, "detectFace() - Switch to 640w");
                m_CurrentFaceDetect = m_FaceDetect640;
            }
            return new SenseTimeDetectResult(EXTRACT_RESULT_FACE_NOT_FOUND);
        }
    }

    // Dump comparison result.
    private void dumpComparisonResult(byte[] image, byte[] feature, FaceOrientation faceOrientation, int detectResult, double hacker, double score, int result) {
        // Always logs the outcome. Only in debug mode does it write the raw image and feature
        // bytes to the app's private debug directory, named with a millisecond timestamp so that
        // successive dumps get separate files. NaN hacker or score values are logged as Unknown,
        // and write failures are logged and swallowed.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
        String timestamp = timestampFormat.format(new Date(System.currentTimeMillis()));
        File debugFolder = FaceUnlockApplication.current().getDir("debug", Context.MODE_PRIVATE);
        File imageFile = new File(debugFolder, "image_" + timestamp);
        File featureFile = new File(debugFolder, "feature_" + timestamp);
        Log.d(TAG, "dumpComparisonResult() - Face detection result : " + detectResult);
        Log.d(TAG, "dumpComparisonResult() - Face orientation : " + faceOrientation);
        Log.d(TAG, "dumpComparisonResult() - Hacker value : " + (Double.isNaN(hacker) ? "Unknown" : hacker));
        Log.d(TAG, "dumpComparisonResult() - Comparison score : " + (Double.isNaN(score) ? "Unknown" : score));
        Log.d(TAG, "dumpComparisonResult() - Final result : " + result);
        if (Config.isDebugMode()) {
            if (image != null) {
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    fos.write(image);
                    Log.d(TAG, "dumpComparisonResult() - Dump image to " + imageFile);
                } catch (Throwable th) {
                    Log.e(TAG, "dumpComparisonResult() - Fail to dump image to " + imageFile, th);
                }
            } else {
                Log.e(TAG, "dumpComparisonResult() - No image to dump");
            }
        } else {
            Log.d(TAG, "dumpComparisonResult() - Debug mode is OFF, no need to dump image");
        }
        if (Config.isDebugMode()) {
            if (feature != null) {
                try (FileOutputStream fos = new FileOutputStream(featureFile)) {
                    fos.write(feature);
                    Log.d(TAG, "dumpComparisonResult() - Dump feature to " + featureFile);
                } catch (Throwable th) {
                    Log.e(TAG, "dumpComparisonResult() - Fail to dump feature to " + featureFile, th);
                }
            } else {
                Log.e(TAG, "dumpComparisonResult() - No feature to dump");
            }
        } else {
            Log.d(TAG, "dumpComparisonResult() - Debug mode is OFF, no need to dump feature");
        }
    }

    // Get largest face info
    private FaceInfo getMaxFace(FaceInfo[] faceInfos) {
        // Picks the face with the greatest rect width; on equal widths the earlier face wins
        // because the comparison is strict. Returns null for null or empty input, which detectFace
        // never passes.
        if (faceInfos != null && faceInfos.length > 0) {
            FaceInfo maxFace = null;
            if (faceInfos.length == 1) {
                maxFace = faceInfos[0];
            } else {
                for (int i = 0; i < faceInfos.length; i++) {
                    maxFace = maxFace != null ? faceInfos[i].faceRect.width() > maxFace.faceRect.width() ? faceInfos[i] : maxFace : faceInfos[i];
                }
            }
            return maxFace;
        }
        return null;
    }

    // Check if facing front
    private boolean isFacingFront(FaceInfo faceInfo) {
        // Both bounds are strict, so a yaw of exactly 25 is rejected.
        if (Math.abs(faceInfo.pitch) >= MAX_FRONT_PITCH || Math.abs(faceInfo.yaw) >= MAX_FRONT_YAW) {
            return false;
        }
        return true;
    }

    /**
     * Strictly above 2.1, so a quality of exactly 2.1 fails.
     */
    public static boolean isHighQuality(float quality) {
        return quality > MIN_QUALITY;
    }

    @Override
    public boolean isRecognizedAsSamePerson(double score) {
        // Inclusive: a score of exactly 0.8 matches.
        return score >= THRESHOLD_SAME_PERSON;
    }

    // Check brightness of face
    private boolean isNormalBrightness(byte[] image, int width, int height, FaceInfo faceInfo) {
        // Average brightness over the face region; the open interval means a value of exactly 0.17
        // or 0.83 fails.
        float bright = BrightnessUtil.averageBrightness(image, CvPixelFormat.NV21, width, height, faceInfo);
        Log.d(TAG, "isNormalBrightness() - Face bright : " + bright);
        return bright > MIN_BRIGHT && bright < MAX_BRIGHT;
    }

    @Override
    protected double onCompareFeatures(byte[] queryImageFeature, byte[] savedFeature) {
        // In TEE mode savedFeature is not passed on; only the binder and the query feature go to
        // FaceDetectCA.
        if (Config.useTEE()) {
            return FaceDetectCA.compareFeature(m_BinderInfo, queryImageFeature);
        }
        return m_FaceVerify.compareFeature(queryImageFeature, savedFeature);
    }

    @Override
    protected boolean onDeleteFeature() {
        // Returns true in every case; a failed removal from the CA is only logged.
        if (Config.useTEE()) {
            removeFeatureAndFrameCA();
        }
        return true;
    }

    @Override
    protected ExtractionResult onExtractFeature(byte[] image, int width, int height, int format) {
        // Enrollment uses tracking mode. The switch lists default first; EXTRACT_RESULT_SUCCESS
        // has no case, so it lands there, and every path in default returns, so nothing falls into
        // the failure cases below.
        SenseTimeDetectResult detectResult = detectFace(image, width, height, format, true);
        switch (detectResult.resultCode) {
            default:
                // Liveness is checked on each accepted frame before it counts; a spoof resets the
                // counter but keeps m_BestDetectResult.
                if (isLivenessEnabled()) {
                    long startMillis = SystemClock.elapsedRealtime();
                    float hackerScore = m_FaceHacker.hacker(image, CvPixelFormat.NV21, width, height, width, detectResult.faceOrientation, detectResult.faceInfo);
                    Log.d(TAG, "onExtractFeature() - Hacker score : " + hackerScore + ", spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
                    if (hackerScore > THRESHOLD_HACKER) {
                        Log.d(TAG, "onExtractFeature() - Face is hacker");
                        m_ExtractionCounter = 0;
                        // A spoofed enrollment frame is reported with the same code as a frame
                        // with no face.
                        return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_NOT_FOUND, EXTRACT_RESULT_FACE_NOT_FOUND);
                    }
                }
                // With the counter at 2 this is the third accepted frame: frames one and two only
                // increment it and return FACE_KEEP, and frame three extracts. The feature comes
                // from this frame, while the returned image and size come from the highest-quality
                // frame kept so far.
                if (m_ExtractionCounter >= 2) {
                    Log.d(TAG, "onExtractFeature() - Extract best face");
                    long startMillis = SystemClock.elapsedRealtime();
                    byte[] featureBuf = m_FaceVerify.getFeature(image, CvPixelFormat.NV21, width, height, width, detectResult.faceInfo);
                    Log.d(TAG, "onExtractFeature() - Get feature, spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
                    // In TEE mode the feature and this frame are stored in the CA under owner 0
                    // right away; a failed store is only logged.
                    if (Config.useTEE()) {
                        saveFeatureAndFrameCA(0, featureBuf, image, width, height);
                    }
                    // The next extraction starts a new count and a new best frame.
                    SenseTimeDetectResult bestDetectResult = m_BestDetectResult;
                    m_ExtractionCounter = 0;
                    m_BestDetectResult = null;
                    return new ExtractionResult(bestDetectResult.image, bestDetectResult.width, bestDetectResult.height, featureBuf, EXTRACT_RESULT_SUCCESS, EXTRACT_RESULT_SUCCESS);
                } else {
                    m_ExtractionCounter++;
                    if (m_BestDetectResult != null) {
                        // Tracker ids follow one face across frames, so a different id means a
                        // different face.
                        if (m_BestDetectResult.faceInfo.id != detectResult.faceInfo.id) {
                            Log.d(TAG, "onExtractFeature() - Face is changed");
                            // The count restarts with this frame as the first of the new face.
                            m_ExtractionCounter = 1;
                            m_BestDetectResult = detectResult;
                        } else if (detectResult.quality > m_BestDetectResult.quality) {
                            Log.d(TAG, "onExtractFeature() - Change best extraction result, quality : " + detectResult.quality + ", prev quality : " + m_BestDetectResult.quality);
                            m_BestDetectResult = detectResult;
                        } else {
                            Log.d(TAG, "onExtractFeature() - Skip current feature");
                        }
                    } else {
                        Log.d(TAG, "onExtractFeature() - First extraction result");
                        m_BestDetectResult = detectResult;
                    }
                    // FACE_KEEP results carry no feature.
                    return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_KEEP, EXTRACT_RESULT_FACE_KEEP);
                }
            // Rejection codes collapse into two outcomes: area and angle problems become
            // FACE_OFFSET_TOO_MUCH, all others FACE_NOT_FOUND.
            case EXTRACT_RESULT_FACE_NOT_FOUND:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_NOT_FOUND, EXTRACT_RESULT_FACE_NOT_FOUND);
            case EXTRACT_RESULT_FACE_OUT_FRAME:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH, EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH);
            case EXTRACT_RESULT_FACE_BRIGHTNESS_ILLEGAL:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_NOT_FOUND, EXTRACT_RESULT_FACE_NOT_FOUND);
            case EXTRACT_RESULT_FACE_QUALITY_ILLEGAL:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_NOT_FOUND, EXTRACT_RESULT_FACE_NOT_FOUND);
            case EXTRACT_RESULT_FACE_ANGLE_ILLEGAL:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH, EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH);
            case EXTRACT_RESULT_FACE_CLOSE_EYE:
                return new ExtractionResult(image, width, height, null, EXTRACT_RESULT_FACE_NOT_FOUND, EXTRACT_RESULT_FACE_NOT_FOUND);
        }
    }

    @Override
    protected CompareResult onExtractFeatureAndCompare(byte[] image, int width, int height, int angle, final int format, byte[] savedFeature) {
        // Unlock uses detection mode over all orientations plus the open-eye check. Any detection
        // failure is dumped and returned as its own code with score 0.
        SenseTimeDetectResult detectResult = detectFace(image, width, height, format, false);
        if (detectResult.resultCode != EXTRACT_RESULT_SUCCESS) {
            dumpComparisonResult(image, null, null, detectResult.resultCode, Double.NaN, Double.NaN, detectResult.resultCode);
            return new CompareResult(detectResult.resultCode, 0, false);
        }
        final FaceOrientation faceOrientation = detectResult.faceOrientation;
        // Stays null until the worker thread has computed the hacker score
        final SimpleRef<Float> hackerValueRef = new SimpleRef<Float>(null);
        // Lock that guards hackerValueRef between the worker thread and this thread.
        final Object syncObj = new Object();
        if (isLivenessEnabled()) {
            final FaceInfo faceInfo = detectResult.faceInfo;
            // Liveness runs on the shared worker thread while this thread extracts and compares
            // the feature, so the two costs overlap instead of adding up.
            m_WorkerHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (syncObj) {
                        long startMillis = SystemClock.elapsedRealtime();
                        float hackerScore = m_FaceHacker.hacker(image, CvPixelFormat.NV21, width, height, width, faceOrientation, faceInfo);
                        Log.d(TAG, "onExtractFeatureAndCompare() - Hacker score : " + hackerScore + ", spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
                        hackerValueRef.set(hackerScore);
                        syncObj.notifyAll();
                    }
                }
            });
        }
        long startMillis = SystemClock.elapsedRealtime();
        byte[] featureBuf = m_FaceVerify.getFeature(image, CvPixelFormat.NV21, width, height, width, detectResult.faceInfo);
        Log.d(TAG, "onExtractFeatureAndCompare() - Get feature, spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        double verifyScore = onCompareFeatures(featureBuf, savedFeature);
        Log.d(TAG, "onExtractFeatureAndCompare() - Verify score: " + verifyScore);
        // Waits until the worker has set the score. Checking for null before waiting covers a
        // worker that finished first, and the loop checks again after every wake-up; interrupts
        // are swallowed and the wait goes on.
        if (isLivenessEnabled()) {
            synchronized (syncObj) {
                while (hackerValueRef.get() == null) {
                    try {
                        syncObj.wait();
                    } catch (Throwable th) {
                    }
                }
            }
        }
        if (isLivenessEnabled()) {
            float hackerValue = hackerValueRef.get();
            // A spoof outranks a match: the result is -1 with score 0 even when verifyScore would
            // pass.
            if (hackerValue > THRESHOLD_HACKER) {
                Log.d(TAG, "onExtractFeatureAndCompare() - Hacker : " + hackerValue);
                dumpComparisonResult(image, savedFeature, faceOrientation, EXTRACT_RESULT_SUCCESS, hackerValue, (int) (100.0d * verifyScore), -1);
                return new CompareResult(-1, 0, false);
            }
        }
        if (isRecognizedAsSamePerson(verifyScore)) {
            // Scores are reported as truncated percentages, so 0.8734 becomes 87.
            return new CompareResult(RESULT_OK, (int) (100.0d * verifyScore), true);
        }
        // A non-match still returns the percentage score; the dump gets the hacker value only when
        // liveness ran.
        dumpComparisonResult(image, savedFeature, faceOrientation, EXTRACT_RESULT_SUCCESS, isLivenessEnabled() ? hackerValueRef.get() : Double.NaN, (int) (100.0d * verifyScore), -1);
        return new CompareResult(-1, (int) (100.0d * verifyScore), false);
    }

    /**
     * Loads the license, copies both models from raw resources into the cache, then builds any SDK
     * objects not yet created and applies PrepareInfo. Each I/O step returns FAIL on its first
     * error and skips the steps after it.
     */
    @Override
    protected OperationResult onPrepare(Context context, PrepareInfo info) {
        // Load license
        try (InputStream is = context.getResources().openRawResource(R.raw.st_license_1_1);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[4096];
            while (true) {
                int count = is.read(buf, 0, 4096);
                if (count > 0) {
                    baos.write(buf, 0, count);
                } else {
                    break;
                }
            }
            // The license bytes become a String in the platform default charset.
            LicenseHelper.initLicense(new String(baos.toByteArray()));
        } catch (Throwable th) {
            Log.e(TAG, "onPrepare() - Error to read license", th);
            return OperationResult.FAIL;
        }

        // Prepare model files
        File cacheDir = context.getCacheDir();
        File modelFolder = new File(cacheDir.getAbsolutePath() + "/" + MODEL_FOLDER_NAME);
        File verifyModelFile = new File(modelFolder.getAbsolutePath() + "/" + VERIFY_MODEL_FILE_NAME);
        File livenessModelFile = new File(modelFolder.getAbsolutePath() + "/" + LIVENESS_MODEL_FILE_NAME);
        try {
            // Each model file is deleted if present or created if absent. Either way, the
            // FileOutputStream below is opened without append and creates or truncates the file,
            // so every prepare writes a fresh copy.
            if (!modelFolder.exists()) {
                modelFolder.mkdir();
            }
            if (verifyModelFile.exists()) {
                verifyModelFile.delete();
            } else {
                verifyModelFile.createNewFile();
            }
            if (livenessModelFile.exists()) {
                livenessModelFile.delete();
            } else {
                livenessModelFile.createNewFile();
            }
        } catch (Throwable th) {
            Log.e(TAG, "onPrepare() - Error to create model files", th);
            return OperationResult.FAIL;
        }

        // Copy verify model
        try (InputStream is = context.getResources().openRawResource(R.raw.st_verify_3_21_0_snpe);
             FileOutputStream fos = new FileOutputStream(verifyModelFile, false)) {
            byte[] buf = new byte[4096];
            while (true) {
                int count = is.read(buf, 0, 4096);
                if (count > 0) {
                    fos.write(buf, 0, count);
                } else {
                    break;
                }
            }
        } catch (Throwable th) {
            Log.e(TAG, "onPrepare() - Error to read verify model", th);
            return OperationResult.FAIL;
        }

        // Copy liveness model
        try (InputStream is = context.getResources().openRawResource(R.raw.st_liveness_7_1_0_snpe);
             FileOutputStream fos = new FileOutputStream(livenessModelFile, false)) {
            byte[] buf = new byte[4096];
            while (true) {
                int count = is.read(buf, 0, 4096);
                if (count > 0) {
                    fos.write(buf, 0, count);
                } else {
                    break;
                }
            }
        } catch (Throwable th) {
            Log.e(TAG, "onPrepare() - Error to read anti spoof model", th);
            return OperationResult.FAIL;
        }

        // The worker thread and its handler are created once per process and kept for later
        // prepares.
        if (m_WorkerThread == null) {
            m_WorkerThread = new HandlerThread("ST Worker Thread");
            m_WorkerThread.start();
            m_WorkerHandler = new Handler(m_WorkerThread.getLooper());
        }
        long startMillis = SystemClock.elapsedRealtime();
        long modelStartMillis;
        // Models are loaded from the copied files only on the first prepare; later prepares still
        // rewrite the files but reuse the loaded objects.
        if (m_FaceVerify == null) {
            modelStartMillis = SystemClock.elapsedRealtime();
            m_FaceVerify = new FaceVerify(verifyModelFile.getAbsolutePath());
            Log.d(TAG, "onPrepare() - Initial verify spent " + (SystemClock.elapsedRealtime() - modelStartMillis) + " ms");
        }
        if (m_FaceHacker == null) {
            modelStartMillis = SystemClock.elapsedRealtime();
            m_FaceHacker = new FaceHacker(livenessModelFile.getAbsolutePath());
            Log.d(TAG, "onPrepare() - Initial hacker spent " + (SystemClock.elapsedRealtime() - modelStartMillis) + " ms");
        }

        // Create face engine
        if (m_FaceDetect == null) {
            m_FaceDetect = new FaceDetect(DEFAULT_FACE_IMAGE_RESIZE, DEFAULT_FACE_KEY_POINT_COUNT);
        }
        if (m_FaceDetect640 == null) {
            m_FaceDetect640 = new FaceDetect(FaceConfig.FaceImageResize.RESIZE_640W, DEFAULT_FACE_KEY_POINT_COUNT);
        }
        if (m_FaceTrack == null) {
            m_FaceTrack = new FaceTrack(FaceConfig.FaceImageResize.RESIZE_640W, DEFAULT_FACE_KEY_POINT_COUNT, DEFAULT_FACE_TRACK_THREAD_COUNT);
        }
        if (m_FaceSelect == null) {
            m_FaceSelect = new FaceSelect();
        }
        if (m_FaceOcular == null) {
            m_FaceOcular = new FaceOcular();
        }
        // Every prepare starts detection with the 320w detector.
        m_CurrentFaceDetect = m_FaceDetect;
        Log.d(TAG, "onPrepare() - Initial engine done, spent " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        // Detect area, liveness, strict mode and face-compare settings are taken from PrepareInfo
        // again on each prepare.
        setDetectArea(info.frameWidth, info.frameHeight, 90, info.frameValidAreaRatioX, info.frameValidAreaRatioY);
        setLivenessEnabled(info.isLiveness);
        setStrictModeEnabled(info.isStrictMode);
        this.m_UseFaceCompare = info.useFaceCompare;
        // In TEE mode the CA session is opened here; a failed open is only logged and prepare
        // still reports SUCCESS.
        if (Config.useTEE()) {
            openFaceDetectCA();
        }
        return OperationResult.SUCCESS;
    }

    /**
     * Only the TEE connection is closed; the static SDK objects and the worker thread stay alive
     * for later prepares.
     */
    @Override
    protected void onRelease() {
        if (Config.useTEE()) {
            closeFaceDetectCA();
        }
    }

    // Open trust zone
    private void openFaceDetectCA() {
        // Check service is connected.
        if (m_BinderInfo == null || !FaceDetectCA.isServiceConnected(m_BinderInfo)) {
            // Opens only when there is no binder or its service is disconnected, so calling this
            // again is cheap. On failure m_BinderInfo ends up null.
            Log.d(TAG, "openFaceDetectCA() - Open trust zone");
            m_BinderInfo = FaceDetectCA.open();
            if (m_BinderInfo == null) {
                Log.d(TAG, "openFaceDetectCA() - Fail to open trust zone");
            }
        }
    }

    // Remove features and frame
    private void removeFeatureAndFrameCA() {
        // Opens a session first if needed; the remove call is made even if that open failed, and a
        // failed remove is only logged.
        if (m_BinderInfo == null || !FaceDetectCA.isServiceConnected(m_BinderInfo)) {
            openFaceDetectCA();
        }
        Log.d(TAG, "removeFeatureAndFrameCA() - Remove feature and frame");
        if (!FaceDetectCA.removeFeatureAndFrame(m_BinderInfo)) {
            Log.d(TAG, "removeFeatureAndFrameCA() - Fail to remove feature and frame from CA");
        }
    }

    // Re-extract face feature from the saved frame with the current engine version.
    private void restoreFeature() {
        // Called from onStart after an engine version change. It reloads the saved enrollment
        // frame for owner 0, detects the face again and re-extracts the feature with the verifier
        // that is currently loaded.
        byte[] frameBuf;
        int frameWidth = DEFAULT_FRAME_WIDTH;
        int frameHeight = DEFAULT_FRAME_HEIGHT;
        if (Config.useTEE()) {
            Log.d(TAG, "restoreFeature() - Load face frame from TEE");
            // NV21 frame size
            frameBuf = new byte[((frameWidth * frameHeight) * 3) / 2];
            if (!FaceDetectCA.getFrame(m_BinderInfo, 0, frameBuf, frameWidth, frameHeight)) {
                Log.e(TAG, "restoreFeature() - Failed to load face frame from TEE");
                frameBuf = null;
            }
        } else {
            Log.d(TAG, "restoreFeature() - Load face frame");
            frameBuf = FaceDatabase.loadFaceFrameSync(0);
        }
        if (frameBuf == null) {
            Log.d(TAG, "restoreFeature() - Cannot restore face");
            return;
        }
        // Uses the 640w detector with orientation RIGHT only and takes the first face rather than
        // the widest.
        FaceInfo[] faceInfos = m_FaceDetect640.detect(frameBuf, CvPixelFormat.NV21, frameWidth, frameHeight, frameWidth, FaceOrientation.RIGHT);
        if (faceInfos == null || faceInfos.length == 0) {
            Log.d(TAG, "restoreFeature() - Cannot extract face info");
            return;
        }
        Log.d(TAG, "restoreFeature()");
        byte[] feature = m_FaceVerify.getFeature(frameBuf, CvPixelFormat.NV21, frameWidth, frameHeight, frameWidth, faceInfos[0]);
        if (Config.useTEE()) {
            // The old CA entry is removed before the new feature and the same frame are saved
            // under owner 0.
            removeFeatureAndFrameCA();
            saveFeatureAndFrameCA(0, feature, frameBuf, frameWidth, frameHeight);
            return;
        }
        FaceDatabase.saveFaceFeature(0, feature, null);
    }

    // Save features and frame
    private void saveFeatureAndFrameCA(int owner, byte[] feature, byte[] frame, int frameWidth, int frameHeight) {
        // Opens a session first if needed; a failed save is only logged, so callers cannot tell
        // that it failed.
        if (m_BinderInfo == null || !FaceDetectCA.isServiceConnected(m_BinderInfo)) {
            openFaceDetectCA();
        }
        Log.d(TAG, "saveFeatureAndFrameCA() - Save feature and frame to CA");
        if (!FaceDetectCA.saveFeatureAndFrame(m_BinderInfo, owner, feature, frame, frameWidth, frameHeight)) {
            Log.d(TAG, "saveFeatureAndFrameCA() - Fail to save feature and frame to CA");
        }
    }

    // Set detect area
    private void setDetectArea(int frameWidth, int frameHeight, int frameRotation, float frameValidAreaRatioX, float frameValidAreaRatioY) {
        // Ratios within 1e-4 of 1 mean the full frame, and then no field is set. Otherwise the
        // area is centered: a 641-pixel-wide frame with ratio 0.5 gives validW 320 and validX 160,
        // so the area spans 160 to 481 and is 321 wide, one more than validW when the margin is
        // odd.
        if (!(Math.abs(frameValidAreaRatioX - 1.0f) < 1.0E-4f) || !(Math.abs(frameValidAreaRatioY - 1.0f) < 1.0E-4f)) {
            int validW = (int) (frameWidth * frameValidAreaRatioX);
            int validH = (int) (frameHeight * frameValidAreaRatioY);
            int validX = (frameWidth - validW) / 2;
            int validY = (frameHeight - validH) / 2;
            this.m_DetectArea = new Rect(validX, validY, frameWidth - validX, frameHeight - validY);
            // The min and max face rects are centered in the area and scaled by 0.45 and 0.6 with
            // rounding; for a 512x384 area that gives 230x173 and 307x230.
            int minFaceW = Math.round(this.m_DetectArea.width() * MIN_FACE_RECT_RATIO);
            int minFaceH = Math.round(this.m_DetectArea.height() * MIN_FACE_RECT_RATIO);
            int minFaceX = this.m_DetectArea.centerX() - (minFaceW / 2);
            int minFaceY = this.m_DetectArea.centerY() - (minFaceH / 2);
            this.m_MinFaceRect = new Rect(minFaceX, minFaceY, minFaceX + minFaceW, minFaceY + minFaceH);
            int maxFaceW = Math.round(this.m_DetectArea.width() * MAX_FACE_RECT_RATIO);
            int maxFaceH = Math.round(this.m_DetectArea.height() * MAX_FACE_RECT_RATIO);
            int maxFaceX = this.m_DetectArea.centerX() - (maxFaceW / 2);
            int maxFaceY = this.m_DetectArea.centerY() - (maxFaceH / 2);
            this.m_MaxFaceRect = new Rect(maxFaceX, maxFaceY, maxFaceX + maxFaceW, maxFaceY + maxFaceH);
            Log.d(TAG, "setDetectArea() - Detection area : " + this.m_DetectArea + ", minimum face rect : " + this.m_MinFaceRect + ", maximum face rect : " + this.m_MaxFaceRect);
        }
    }

    @Override
    protected void onStart() {
        // On the first start, or when the stored version differs from ENGINE_VERSION, the saved
        // feature is re-extracted if one exists. The version is then recorded, so this runs once
        // per change even if the restore failed. A restore needs the objects built by onPrepare.
        String prevEngineVersion = Settings.getString(KEY_ST_FACE_ENGINE_VERSION);
        Log.v(TAG, "onStart() - Face engine version : " + ENGINE_VERSION);
        if (prevEngineVersion == null || !prevEngineVersion.equals(ENGINE_VERSION)) {
            if (Settings.getBoolean("IsFaceFeatureSaved")) {
                Log.v(TAG, "onStart() - Restore feature with new version : " + ENGINE_VERSION);
                restoreFeature();
            }
            Settings.set(KEY_ST_FACE_ENGINE_VERSION, ENGINE_VERSION);
        }
        // Begins a CA face comparison only in TEE mode with face compare enabled; a failure is
        // only logged.
        if (Config.useTEE() && this.m_UseFaceCompare) {
            if (m_BinderInfo == null || !FaceDetectCA.isServiceConnected(m_BinderInfo)) {
                openFaceDetectCA();
            }
            if (!FaceDetectCA.beginFaceCompare(m_BinderInfo)) {
                Log.d(TAG, "onStart() - Fail to begin face compare");
            }
        }
        // Resets the shared liveness object before a new session; it is null-checked because
        // onPrepare may not have created it.
        if (m_FaceHacker != null) {
            m_FaceHacker.reset();
        }
        // Each start goes back to the 320w detector; detectFace may switch to 640w again later.
        this.m_CurrentFaceDetect = m_FaceDetect;
    }

    @Override
    protected void onStop() {
        // Ends the CA face comparison under the same conditions that began it in onStart, without
        // passing the binder.
        if (Config.useTEE() && this.m_UseFaceCompare && !FaceDetectCA.endFaceCompare()) {
            Log.d(TAG, "onStart() - Fail to end face compare");
        }
    }

}
