/*
 * Runs a bound face-unlock service that compares camera frames against one saved face feature and
 * reports the outcome to callbacks registered by client processes. Binder calls arrive on binder
 * threads and are re-posted to the main-thread handler; most callers then block on a per-operation
 * lock until the main thread finishes or 5000 ms pass. All state changes (NEW, PREPARING, READY,
 * RECOGNIZING, RELEASING, RELEASED) happen on the main thread. Calls must run in order: prepare
 * loads the feature and opens the camera, startFaceUnlock streams frames into the face engine,
 * stopFaceUnlock returns to READY, and release tears the camera down.
 */
package com.ixlalor.faceunlock;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import com.android.internal.policy.IOPFacelockCallback;
import com.android.internal.policy.IOPFacelockService;
import com.ixlalor.faceunlock.camera.CameraDevice;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.engine.SenseTimeFaceEngine;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;
import com.ixlalor.faceunlock.utils.Settings;
import com.ixlalor.faceunlock.utils.Token;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Face unlock service
 */
public class FaceUnlockService extends Service
{
    /**
     * Dump file name fields: capture time, compare token hash in hex, compare count zero-padded to
     * three digits, result code, score, and 1 or 0 for success; for example the seventh frame
     * gives a count of "007".
     */
    private static final String DEBUG_FRAME_FILE_TEMPLATE = "frame_%s_%s_%03d_%d_%d_%d";
    private static final String DEBUG_ROOT_PATH = "/sdcard/FaceUnlockDebug";
    public static final String EXTRA_FACE_ENGINE_TYPE = "FaceEngineType";
    public static final int FACE_ENGINE_FACEPP = 0;
    public static final int FACE_ENGINE_ST = 1;
    /**
     * Shares its value with NOTIFY_INVALIDATE_FACE_DATA, but the two never meet: this one travels
     * as a handler message and the other as a binder notify action.
     */
    private static final int MSG_ON_CAMERA_FRAME_TIMEOUT = 10001;
    public static final int NOTIFY_INVALIDATE_FACE_DATA = 10001;
    /**
     * One monitor per binder operation, so a thread waiting on one operation is only woken when
     * that same operation completes.
     */
    private static final Object PREPARE_LOCK = new Object();
    private static final Object RELEASE_LOCK = new Object();
    private static final Object REGISTER_CALLBACK_LOCK = new Object();
    private static final Object UNREGISTER_CALLBACK_LOCK = new Object();
    private static final Object START_LOCK = new Object();
    private static final Object STOP_LOCK = new Object();
    private static final String TAG = FaceUnlockService.class.getSimpleName();

    // Private enumeration
    private enum State
    {
        /**
         * Transitions: NEW to PREPARING in prepare, then READY or back to NEW in onPrepared; READY
         * to RECOGNIZING in startFaceUnlock and back in stopFaceUnlock; RELEASING and RELEASED
         * come from release and onReleased.
         */
        NEW,
        PREPARING,
        READY,
        RECOGNIZING,
        RELEASING,
        RELEASED,
    }

    // Private constants
    private static final int CAMERA_FRAME_TIMEOUT = 5000;
    /**
     * Longest a recognition attempt may go on failing, counted from a successful camera start,
     * before it is ended; CAMERA_FRAME_TIMEOUT is instead the longest gap allowed between two
     * frames.
     */
    private static final int COMPARE_TIMEOUT = 5000;

    // Private binder
    private final IOPFacelockService.Stub m_Binder = new IOPFacelockService.Stub()
    {
        @Override
        public void notify(int action)
        {
            FaceUnlockService.this.notify(action);
        }

        @Override
        public void prepare()
        {
            FaceUnlockService.this.prepare();
        }

        @Override
        public void registerCallback(IOPFacelockCallback cb)
        {
            // The calling pid must be read here, while the incoming binder transaction is in
            // progress; after the call is re-posted to the main thread, Binder.getCallingPid would
            // return this process's own pid.
            FaceUnlockService.this.registerCallback(Binder.getCallingPid(), cb);
        }

        @Override
        public void release()
        {
            FaceUnlockService.this.release();
        }

        @Override
        public void startFaceUnlock(int userId)
        {
            FaceUnlockService.this.startFaceUnlock(userId);
        }

        @Override
        public void stopFaceUnlock(int userId)
        {
            FaceUnlockService.this.stopFaceUnlock(userId);
        }

        @Override
        public void unregisterCallback(IOPFacelockCallback cb)
        {
            FaceUnlockService.this.unregisterCallback(Binder.getCallingPid(), cb);
        }
    };

    // Private fields
    private Map<Integer, IOPFacelockCallback> m_Callbacks = new HashMap<>();
    /**
     * The saved feature that every frame is compared against, set once the face database load
     * finishes.
     */
    private byte[] m_FaceFeature;
    /**
     * The face token that m_FaceFeature was loaded for; prepare compares it with the stored token
     * to decide whether the engine must be rebuilt.
     */
    private String m_FaceToken;
    private Handler m_FileHandler;
    /**
     * Read from Config at each non-skipped prepare; it decides whether frames are dumped and
     * whether storage permissions are required.
     */
    private boolean m_IsUnlockDumpEnabled;
    private FaceEngine m_FaceEngine;
    private Handler m_Handler;
    private CameraDevice m_CameraDevice;
    private CameraDevice.CameraErrorCallback m_CameraErrorCallback = new CameraDevice.CameraErrorCallback()
    {
        @Override
        public void onCameraError(int error)
        {
            FaceUnlockService.this.onCameraErrorReceived(error);
        }
    };
    private CameraDevice.CameraFrameCallback m_CameraFrameCallback = new CameraDevice.CameraFrameCallback()
    {
        @Override
        public void onFrameReceived(Size size, int imageFormat)
        {
            FaceUnlockService.this.onCameraFrameReceived(size, imageFormat);
        }
    };
    private int m_CompareFrameCount;
    private long m_CompareStartTimeMillis;
    /**
     * A fresh token per recognition session; its hash in hex tags log lines and dump file names
     * for that session.
     */
    private Token m_CompareToken;
    private long m_CameraFrameTimeMillis;
    private SimpleDateFormat m_SimpleDateFormat;
    /**
     * Read and written only on the main thread, since every binder entry point is forwarded there
     * first.
     */
    private State m_State = State.NEW;
    private int m_UserId;

    // Check permissions
    private boolean checkSelfPermissions()
    {
        // check camera permission
        if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            Log.w(TAG, "checkSelfPermissions() - Permissions are not granted");
            return false;
        }

        // check external storage permission
        if(m_IsUnlockDumpEnabled)
        {
            // Storage permissions are only demanded when dumping is on, so a missing storage grant
            // does not block normal unlocking.
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                Log.w(TAG, "checkSelfPermissions() - Read/write external permissions are not granted");
                return false;
            }
        }

        // complete
        return true;
    }

    // Handle messages
    private void handleMessage(Message msg)
    {
        // MSG_ON_CAMERA_FRAME_TIMEOUT is the only message this handler posts to itself; other
        // values are ignored.
        switch (msg.what)
        {
            case MSG_ON_CAMERA_FRAME_TIMEOUT:
                onCameraFrameTimeout();
                break;
        }
    }

    // Invalidate face data
    private void invalidateFaceData()
    {
        // The engine is not rebuilt while frames are being compared; the request is simply dropped
        // in that case.
        if(m_State == State.RECOGNIZING)
            return;
        Log.d(TAG, "invalidateFaceData()");
        // Releasing first means prepareFaceEngine finds no ready engine and creates a new one. The
        // engine is not started here, and onPrepared leaves the state unchanged unless it is
        // PREPARING.
        releaseFaceEngine(new ResultCallback<OperationResult>()
        {
            @Override
            public void onResult(Token token, OperationResult result)
            {
                FaceUnlockService.this.prepareFaceEngine();
            }
        });
    }

    // Check running in main thread or not
    private boolean isMainThread()
    {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    // Check whether service is ready or not
    private boolean isReady()
    {
        return (m_State == State.READY);
    }

    // Check whether service is recognizing or not
    private boolean isRecognize()
    {
        return (m_State == State.RECOGNIZING);
    }

    // Notify
    private void notify(final int action)
    {
        // check thread
        if(!isMainThread())
        {
            // Unlike the other entry points this one does not wait: the action is queued on the
            // main thread and the binder call returns at once.
            m_Handler.post(new Runnable()
            {
                public void run()
                {
                    FaceUnlockService.this.notify(action);
                }
            });
            return;
        }

        switch (action)
        {
            case NOTIFY_INVALIDATE_FACE_DATA:
                invalidateFaceData();
                break;
        }
    }

    // Called when camera error received
    // error - Error
    private void onCameraErrorReceived(int error)
    {
        Log.d(TAG, "onCameraErrorReceived() - Error : " + error);
        // Each callback is called in its own try block, so a dead or failing client does not stop
        // the others from being told.
        for(IOPFacelockCallback callback : m_Callbacks.values())
        {
            try
            {
                callback.onEndRecognize(0, m_UserId, FaceEngine.RESULT_CAMERA_ERROR);
            }
            catch (Throwable ex)
            {
                Log.e(TAG, "onCameraErrorReceived() - Error to notify error callback", ex);
            }
        }
    }

    // Called when frame received
    // size - Frame size
    // imageFormat - Frame image format
    private void onCameraFrameReceived(final Size size, final int imageFormat)
    {
        // check require
        if(!isRecognize())
            return;
        // Frames that arrive before the engine finishes preparing are skipped, which also skips
        // resetting the frame timer below.
        if(!m_FaceEngine.isReady())
        {
            Log.d(TAG, "onCameraFrameReceived() - Face engine is not ready");
            return;
        }

        // process frame
        resetCameraFrameTimeoutTimer();
        final byte[] image = m_CameraDevice.dequeueCameraFrameBuffer();
        // The frame is compared at a fixed 90 degree rotation, matching the rotation used in
        // startFaceEngine's prepare info and the camera start parameters.
        m_FaceEngine.extractFeatureAndCompare(null, image, size.getWidth(), size.getHeight(), 90, imageFormat, m_FaceFeature, new ResultCallback<FaceEngine.CompareResult>()
        {
            @Override
            public void onResult(Token token, final FaceEngine.CompareResult result)
            {
                // The try/finally makes sure the dequeued buffer is always handed back to the
                // camera, even on the early return when recognition has already stopped.
                try
                {
                    // check whether stopped or not
                    if(!isRecognize())
                        return;

                    // log
                    Log.d(TAG, "onCameraFrameReceived() - Token : " + Integer.toHexString(m_CompareToken.hashCode()) + ", compared result : " + result.resultCode + ", score : " + result.score);
                    ++m_CompareFrameCount;

                    // dump frame
                    if(m_IsUnlockDumpEnabled)
                    {
                        // prepare info
                        if(m_SimpleDateFormat == null)
                            m_SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                        final String frameInfo = m_SimpleDateFormat.format(Calendar.getInstance().getTime());
                        final String tokenInfo = Integer.toHexString(m_CompareToken.hashCode());
                        final String frameName = String.format(DEBUG_FRAME_FILE_TEMPLATE, frameInfo, tokenInfo, m_CompareFrameCount, result.resultCode, result.score, (result.success ? 1 : 0));
                        // the buffer goes back to the camera below, so a copy is written
                        final byte[] frame = image.clone();
                        // The file write runs on the background file thread so disk I/O does not
                        // hold up the main thread between frames.
                        m_FileHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                File file = new File(DEBUG_ROOT_PATH);
                                if(!file.exists())
                                    file.mkdir();
                                try(FileOutputStream stream = new FileOutputStream(file.getAbsolutePath() + "/" + frameName))
                                {
                                    stream.write(frame);
                                }
                                catch (Throwable ex)
                                {
                                    Log.e(TAG, "onCameraFrameReceived() - Error to save frame", ex);
                                }
                            }
                        });
                    }

                    // notify callbacks
                    for(IOPFacelockCallback callback : m_Callbacks.values())
                    {
                        try
                        {
                            callback.onCompared(0, m_UserId, result.resultCode, (int)result.spentTimeMillis, result.score);
                        }
                        catch (Throwable ex)
                        {
                            Log.e(TAG, "onCameraFrameReceived() - Error to notify callback", ex);
                        }
                    }
                    // A match ends recognition with RESULT_OK; the state stays RECOGNIZING until
                    // stopFaceUnlock is called.
                    if(result.success)
                    {
                        for(IOPFacelockCallback callback : m_Callbacks.values())
                        {
                            try
                            {
                                callback.onEndRecognize(0, m_UserId, FaceEngine.RESULT_OK);
                            }
                            catch (Throwable ex)
                            {
                                Log.e(TAG, "onCameraFrameReceived() - Error to notify callback", ex);
                            }
                        }
                    }
                    else if(SystemClock.elapsedRealtime() - m_CompareStartTimeMillis > COMPARE_TIMEOUT)
                    {
                        Log.d(TAG, "onCameraFrameReceived() - Timeout or face not found : " + result.resultCode + ", end recognize");
                        for(IOPFacelockCallback callback : m_Callbacks.values())
                        {
                            try
                            {
                                // The last result picks the reason reported: no face found in the
                                // final frame gives RESULT_NOT_FOUND, any other failure gives the
                                // timeout code.
                                if(result.resultCode == FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND)
                                    callback.onEndRecognize(0, m_UserId, FaceEngine.RESULT_NOT_FOUND);
                                else
                                    callback.onEndRecognize(0, m_UserId, FaceEngine.ERROR_CODE_TIMEOUT);
                            }
                            catch (Throwable ex)
                            {
                                Log.e(TAG, "onCameraFrameReceived() - Error to notify callback", ex);
                            }
                        }
                    }
                }
                finally
                {
                    // The camera device may have been cleared by the time the asynchronous result
                    // arrives, so the buffer is only returned when one still exists.
                    if(m_CameraDevice != null)
                        m_CameraDevice.enqueueCameraFrameBuffer(image);
                }
            }
        });
    }

    // Called when camera frame timeout
    private void onCameraFrameTimeout()
    {
        // check callback
        if(m_Callbacks == null || m_Callbacks.isEmpty())
            return;
        Log.v(TAG, "onCameraFrameTimeout()");

        // notify callback
        for(IOPFacelockCallback callback : m_Callbacks.values())
        {
            try
            {
                callback.onEndRecognize(0, m_UserId, FaceEngine.ERROR_CODE_TIMEOUT);
            }
            catch (Throwable ex)
            {
                Log.e(TAG, "onCameraFrameTimeout() - Error to notify callback", ex);
            }
        }
    }

    // Called when face engine prepared
    private void onPrepared(boolean isSuccess)
    {
        // Reached when the engine finishes preparing after recognition has already begun; the
        // state is kept and only a waiting prepare caller is released.
        if(m_State == State.RECOGNIZING)
        {
            Log.v(TAG, "onPrepared() - Recognize start");
            synchronized (PREPARE_LOCK)
            {
                PREPARE_LOCK.notifyAll();
            }
            return;
        }

        // check state
        if(m_State != State.PREPARING)
            return;

        // update state
        if(isSuccess)
        {
            Log.v(TAG, "onPrepared()");
            m_State = State.READY;
        }
        else
        {
            Log.v(TAG, "onPrepared() - Fail, reset");
            // Dropping back to NEW lets a later prepare call run the whole sequence again instead
            // of being skipped as already preparing.
            m_State = State.NEW;
            // prepare() opens a new camera device next time
            m_CameraDevice.release(null);
        }

        // release lock
        synchronized (PREPARE_LOCK)
        {
            PREPARE_LOCK.notifyAll();
        }
    }

    // Called when released
    private void onReleased()
    {
        // onReleased is called from the camera release callback; the state becomes RELEASED only
        // if the camera device reports itself released, otherwise it stays RELEASING.
        if(m_State == State.RELEASED)
            return;
        if(m_CameraDevice.isRelease())
            m_State = State.RELEASED;

        // release lock
        synchronized (RELEASE_LOCK)
        {
            RELEASE_LOCK.notifyAll();
        }
    }

    // Prepare
    private void prepare()
    {
        // check thread
        if(!isMainThread())
        {
            // The lock is held while posting and released by wait, so the main thread's notifyAll
            // can only run after this thread is already waiting and the wake-up cannot be missed.
            synchronized (PREPARE_LOCK)
            {
                m_Handler.post(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.prepare();
                    }
                });
                try
                {
                    Log.v(TAG, "prepare() - [Start]");
                    // Waits up to CAMERA_FRAME_TIMEOUT (5000 ms) for onPrepared or one of the
                    // early-exit paths below to notify.
                    PREPARE_LOCK.wait(CAMERA_FRAME_TIMEOUT);
                    Log.v(TAG, "prepare() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // check state
        switch (m_State)
        {
            // Already prepared: the waiting caller is released at once without redoing any work.
            case RECOGNIZING:
            case READY:
                Log.v(TAG, "prepare() - Invalid state : " + m_State);
                synchronized (PREPARE_LOCK)
                {
                    PREPARE_LOCK.notifyAll();
                }
                return;

            // No notify here; a caller blocked on PREPARE_LOCK is released later by onPrepared or
            // by its own timeout.
            case PREPARING:
                Log.v(TAG, "prepare() - State is preparing, skip");
                return;
        }

        // check unlock dump
        m_IsUnlockDumpEnabled = Config.isUnlockDumpEnabled();

        // check permissions
        if(!checkSelfPermissions())
        {
            Log.v(TAG, "prepare() - Request permission");
            // Clients are told the attempt failed for lack of permission (with user id 0) before
            // the permission request screen is shown.
            for(IOPFacelockCallback callback : m_Callbacks.values())
            {
                try
                {
                    callback.onEndRecognize(0, 0, FaceEngine.RESULT_PERMISSION_INSUFFICIENT);
                }
                catch (Throwable ex)
                {
                    Log.e(TAG, "prepare() - Error to notify permission insufficient callback", ex);
                }
            }
            Intent intent = new Intent();
            intent.setClass(this, FaceUnlockActivity.class);
            intent.putExtra("FaceUnlockActivity.StartMode", FaceUnlockActivity.START_MODE_PERMISSION_REQUEST);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context; the
            // other flags keep the request screen out of history and recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            synchronized (PREPARE_LOCK)
            {
                PREPARE_LOCK.notifyAll();
            }
            return;
        }

        // check Face ID saved or not
        if(!Settings.getBoolean("IsFaceFeatureSaved"))
        {
            Log.v(TAG, "prepare() - Saved face is empty");
            synchronized (PREPARE_LOCK)
            {
                PREPARE_LOCK.notifyAll();
            }
            return;
        }
        final String faceToken = Settings.getString("FaceToken");
        if (faceToken == null)
        {
            Log.v(TAG, "prepare() - Face token is empty");
            synchronized (PREPARE_LOCK)
            {
                PREPARE_LOCK.notifyAll();
            }
            return;
        }

        // prepare
        Log.v(TAG, "prepare()");
        // Set before the asynchronous work starts so a second prepare arriving meanwhile is
        // skipped as PREPARING.
        m_State = State.PREPARING;

        // load face feature
        FaceDatabase.loadFaceFeature(0, new ResultCallback<byte[]>()
        {
            @Override
            public void onResult(Token token, byte[] result)
            {
                m_FaceFeature = result;
                // A changed token means the enrolled face changed: the old engine is released and
                // a new one is prepared and started. With the same token a ready engine is reused
                // and onPrepared is called directly.
                if(!faceToken.equals(m_FaceToken))
                {
                    Log.v(TAG, "prepare() - New face feature");
                    m_FaceToken = faceToken;
                    releaseFaceEngine(new ResultCallback<OperationResult>()
                    {
                        @Override
                        public void onResult(Token token, OperationResult result)
                        {
                            prepareFaceEngine();
                            startFaceEngine();
                        }
                    });
                }
                else
                {
                    Log.v(TAG, "prepare() - Same face feature");
                    if(m_FaceEngine == null || !m_FaceEngine.isReady())
                        prepareFaceEngine();
                    else
                        onPrepared(true);
                    startFaceEngine();
                }
            }
        });

        // prepare camera device
        CameraDevice.OpenParams openParams = new CameraDevice.OpenParams();
        openParams.cameraErrorCallback = m_CameraErrorCallback;
        m_CameraDevice = new CameraDevice(openParams);
    }

    // Prepare face engine
    private void prepareFaceEngine()
    {
        // A new engine is only created when none exists or the current one is neither ready nor
        // already preparing, so repeated calls do not start two preparations.
        if(m_FaceEngine == null || (!m_FaceEngine.isReady() && !m_FaceEngine.isPreparing()))
        {
            Log.d(TAG, "prepareFaceEngine()");
            // Uses the preview size from resources and a 90 degree rotation, the same values
            // startFaceUnlock passes to the camera.
            FaceEngine.PrepareInfo prepareInfo = new FaceEngine.PrepareInfo(FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_width), FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_height), 90, 1, 1, true, false, true, true);
            m_FaceEngine = FaceEngine.createDefaultFaceEngine();
            m_FaceEngine.prepare(null, this, prepareInfo, new ResultCallback<OperationResult>()
            {
                @Override
                public void onResult(Token token, OperationResult result)
                {
                    // Any result other than SUCCESS is treated as a failed prepare.
                    onPrepared(result == OperationResult.SUCCESS);
                }
            });
        }
    }

    // Register callback
    private void registerCallback(final int callingPid, final IOPFacelockCallback cb)
    {
        // check thread
        if(!isMainThread())
        {
            synchronized (REGISTER_CALLBACK_LOCK)
            {
                m_Handler.post(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.registerCallback(callingPid, cb);
                    }
                });
                try
                {
                    Log.v(TAG, "registerCallback() - [Start]");
                    REGISTER_CALLBACK_LOCK.wait(5000);
                    Log.v(TAG, "registerCallback() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // add callback
        Log.v(TAG, "registerCallback() - Calling pid : " + callingPid);
        // Callbacks are keyed by calling pid, so each process holds at most one callback and
        // registering again replaces the earlier one.
        m_Callbacks.put(callingPid, cb);

        // release lock
        synchronized (REGISTER_CALLBACK_LOCK)
        {
            REGISTER_CALLBACK_LOCK.notifyAll();
        }
    }

    // Release
    private void release()
    {
        // check thread
        if(!isMainThread())
        {
            synchronized (RELEASE_LOCK)
            {
                m_Handler.post(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.release();
                    }
                });
                try
                {
                    Log.v(TAG, "release() - [Start]");
                    RELEASE_LOCK.wait(5000);
                    Log.v(TAG, "release() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // check state
        switch (m_State)
        {
            // Releasing before anything was prepared has no camera to close, so the state jumps
            // straight to RELEASED and the caller is released.
            case NEW:
                m_State = State.RELEASED;
                // fall through

            case RELEASED:
                Log.v(TAG, "release() - State is released, skip");
                synchronized (RELEASE_LOCK)
                {
                    RELEASE_LOCK.notifyAll();
                }
                return;

            // A release is already in progress; the waiting caller is woken by onReleased or by
            // its 5000 ms timeout.
            case RELEASING:
                Log.v(TAG, "release() - State is releasing, skip");
                return;
        }

        // release
        Log.v(TAG, "release()");
        m_State = State.RELEASING;
        m_UserId = 0;
        // The camera is released asynchronously and onReleased finishes the transition; the face
        // engine is only stopped here, and it is released in onDestroy.
        m_CameraDevice.release(new ResultCallback()
        {
            @Override
            public void onResult(Token token, Object result)
            {
                onReleased();
            }
        });
        stopFaceEngine();
    }

    // Release face engine
    private void releaseFaceEngine(ResultCallback<OperationResult> callback)
    {
        if(m_FaceEngine == null)
        {
            // With no engine there is nothing to release, so the callback runs at once with
            // SUCCESS and chained steps such as prepareFaceEngine still happen.
            if(callback != null)
                callback.onResult(null, OperationResult.SUCCESS);
        }
        else
        {
            Log.d(TAG, "releaseFaceEngine()");
            stopFaceEngine();
            m_FaceEngine.release(null, callback);
        }
    }

    // Remove camera frame timeout timer
    private void removeCameraFrameTimeoutTimer()
    {
        m_Handler.removeMessages(MSG_ON_CAMERA_FRAME_TIMEOUT);
    }

    private void reset()
    {
        m_State = State.NEW;
    }

    // Reset camera frame timeout timer
    private void resetCameraFrameTimeoutTimer()
    {
        // Removing before sending keeps at most one pending timeout message, which is what lets
        // each frame restart the 5000 ms countdown.
        m_Handler.removeMessages(MSG_ON_CAMERA_FRAME_TIMEOUT);
        m_Handler.sendEmptyMessageDelayed(MSG_ON_CAMERA_FRAME_TIMEOUT, CAMERA_FRAME_TIMEOUT);
    }

    // Start face engine
    private void startFaceEngine()
    {
        if(m_FaceEngine != null)
        {
            Log.d(TAG, "startFaceEngine()");
            m_FaceEngine.start();
        }
    }

    // Start face unlock
    private void startFaceUnlock(final int userId)
    {
        // check thread
        if(!isMainThread())
        {
            synchronized (START_LOCK)
            {
                m_Handler.post(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.startFaceUnlock(userId);
                    }
                });
                try
                {
                    Log.v(TAG, "startFaceUnlock() - User : " + userId + ", [Start]");
                    START_LOCK.wait(5000);
                    Log.v(TAG, "startFaceUnlock() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // check state
        switch (m_State)
        {
            // Recognition can only begin from READY; any other state releases the waiting caller
            // without starting the camera.
            case READY:
                break;

            default:
                Log.v(TAG, "startFaceUnlock() - Invalid state : " + m_State);
                synchronized (START_LOCK)
                {
                    START_LOCK.notifyAll();
                }
                return;
        }

        // prepare
        Log.v(TAG, "startFaceUnlock() - User : " + userId);
        m_State = State.RECOGNIZING;
        m_UserId = userId;
        // A fresh token and a zeroed count give each session its own log tag and dump numbering.
        m_CompareToken = new Token();
        m_CompareFrameCount = 0;

        // start camera device
        CameraDevice.StartParams startParams = new CameraDevice.StartParams();
        startParams.displayRotationDegrees = 90;
        startParams.cameraFrameCallback = m_CameraFrameCallback;
        startParams.previewSize = new Size(FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_width), FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_height));
        m_CameraDevice.start(startParams, new ResultCallback<OperationResult>()
        {
            @Override
            public void onResult(Token token, OperationResult result)
            {
                try
                {
                    // check whether unlock stopped or not
                    if(!isRecognize())
                        return;

                    // check result
                    if(result == OperationResult.FAIL)
                    {
                        for(IOPFacelockCallback callback : m_Callbacks.values())
                        {
                            try
                            {
                                callback.onEndRecognize(0, userId, FaceEngine.RESULT_CAMERA_ERROR);
                            }
                            catch (Throwable ex)
                            {
                                Log.e(TAG, "startFaceUnlock() - Error to notify error callback", ex);
                            }
                        }
                        return;
                    }

                    // start compare timer
                    m_CompareStartTimeMillis = SystemClock.elapsedRealtime();
                    resetCameraFrameTimeoutTimer();

                    // notify callback
                    for(IOPFacelockCallback callback : m_Callbacks.values())
                    {
                        try
                        {
                            callback.onBeginRecognize(0);
                        }
                        catch (Throwable ex)
                        {
                            Log.e(TAG, "startFaceUnlock() - Error to notify callback", ex);
                        }
                    }
                }
                finally
                {
                    // Notifying in finally releases the waiting binder thread on every path,
                    // including the early returns above.
                    synchronized (START_LOCK)
                    {
                        START_LOCK.notifyAll();
                    }
                }
            }
        });
    }

    // Stop face engine
    private void stopFaceEngine()
    {
        if(m_FaceEngine != null)
        {
            Log.d(TAG, "stopFaceEngine()");
            m_FaceEngine.stop();
        }
    }

    // Stop face unlock
    private void stopFaceUnlock(int userId)
    {
        // check thread
        if(!isMainThread())
        {
            synchronized (STOP_LOCK)
            {
                // Posted at the front of the queue so the stop runs before already queued work
                // such as pending frame handling.
                m_Handler.postAtFrontOfQueue(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.stopFaceUnlock(userId);
                    }
                });
                try
                {
                    Log.v(TAG, "stopFaceUnlock() - User : " + userId + ", [Start]");
                    STOP_LOCK.wait(5000);
                    Log.v(TAG, "stopFaceUnlock() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // check state
        switch (m_State)
        {
            case RECOGNIZING:
                break;

            default:
                Log.v(TAG, "stopFaceUnlock() - State is not ready, skip");
                synchronized (STOP_LOCK)
                {
                    STOP_LOCK.notifyAll();
                }
                return;
        }

        // set state
        Log.v(TAG, "stopFaceUnlock() - User : " + userId);
        // Moving to READY before the camera stops makes isRecognize false at once, so frames and
        // compare results still in flight are ignored.
        m_State = State.READY;
        removeCameraFrameTimeoutTimer();

        // stop camera device
        m_CameraDevice.stop(new ResultCallback<OperationResult>()
        {
            @Override
            public void onResult(Token token, OperationResult result)
            {
                synchronized (STOP_LOCK)
                {
                    // The caller is released only after the camera reports it has stopped.
                    STOP_LOCK.notifyAll();
                }
            }
        });
    }

    // Unregister callback
    private void unregisterCallback(final int callingPid, final IOPFacelockCallback cb)
    {
        // check thread
        if(!isMainThread())
        {
            synchronized (UNREGISTER_CALLBACK_LOCK)
            {
                // Posted at the front of the queue so the callback is removed before other queued
                // work could notify it.
                m_Handler.postAtFrontOfQueue(new Runnable()
                {
                    public void run()
                    {
                        FaceUnlockService.this.unregisterCallback(callingPid, cb);
                    }
                });
                try
                {
                    Log.v(TAG, "unregisterCallback() - [Start]");
                    UNREGISTER_CALLBACK_LOCK.wait(5000);
                    Log.v(TAG, "unregisterCallback() - [End]");
                }
                catch (InterruptedException ex)
                {
                    // ignore
                }
            }
            return;
        }

        // remove callback
        IOPFacelockCallback removedCallback = m_Callbacks.remove(callingPid);
        Log.v(TAG, "unregisterCallback() - Calling pid : " + callingPid + ", success : " + (removedCallback != null));

        // release lock
        synchronized (UNREGISTER_CALLBACK_LOCK)
        {
            UNREGISTER_CALLBACK_LOCK.notifyAll();
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        int bindFaceEngineType = intent.getIntExtra(EXTRA_FACE_ENGINE_TYPE, -1);
        FaceEngine.setFaceEngineType(SenseTimeFaceEngine.class);
        Log.v(TAG, "onBind() - Face engine : " + bindFaceEngineType);
        if(m_Handler == null)
        {
            // Created on the thread running onBind, which for a service is the main thread, so
            // posted work runs where isMainThread returns true.
            m_Handler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    FaceUnlockService.this.handleMessage(msg);
                }
            };
        }
        if(m_FileHandler == null)
        {
            // A dedicated background looper for dump file writes; it is created once and reused
            // across binds.
            HandlerThread thread = new HandlerThread("File Handler Thread");
            thread.start();
            m_FileHandler = new Handler(thread.getLooper());
        }
        return m_Binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.v(TAG, "onCreate()");
        FaceEngine.preInitialize(this);
    }

    @Override
    public void onDestroy()
    {
        // Releases the face engine without waiting for a result, then quitSafely lets file writes
        // already due finish before the thread ends.
        releaseFaceEngine(null);
        if(m_FileHandler != null)
        {
            m_FileHandler.getLooper().quitSafely();
            m_FileHandler = null;
        }
        Log.v(TAG, "onDestroy()");
        super.onDestroy();
    }
}
