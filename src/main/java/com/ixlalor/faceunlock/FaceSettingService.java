/*
 * Exposes a binder through which another process can ask whether a face feature is stored and can
 * delete it. Binder calls arrive on binder threads, so each method reposts itself to the main
 * thread through m_Handler and waits up to three seconds for it to run there. The main-thread run
 * reads or clears the stored flag and token in Settings.
 */
package com.ixlalor.faceunlock;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.internal.policy.IOPFaceSettingService;
import com.ixlalor.faceunlock.utils.Settings;
import com.ixlalor.faceunlock.utils.SimpleRef;

import java.util.concurrent.Semaphore;

/**
 * Service to support setting app to manage data of face feature.
 */
public class FaceSettingService extends Service
{
	/**
	 * A single fair permit lets only one checkState call at a time wait on CHECK_STATE_LOCK and
	 * share its notifications.
	 */
	private static final Semaphore CHECK_STATE_SEMAPHORE = new Semaphore(1, true);
	private static final Object CHECK_STATE_LOCK = new Object();
	private static final Object REMOVE_FACE_LOCK = new Object();
	private static final String TAG = FaceSettingService.class.getSimpleName();
	
	private final IOPFaceSettingService.Stub m_Binder = new IOPFaceSettingService.Stub() 
	{
		@Override
		public int checkState(int userId) throws RemoteException
		{
			return FaceSettingService.this.checkState(userId);
		}
		@Override
		public void removeFace(int userId) throws RemoteException
		{
			FaceSettingService.this.removeFace(userId);
		}
	};
	/**
	 * Created in onBind, so it is bound to the thread that calls onBind, which for a service is
	 * the main thread; binder calls rely on onBind having run.
	 */
	private Handler m_Handler;
	
	
	// Check current state of face feature.
	private int checkState(int userId)
	{
		// check thread
		if(this.isMainThread())
		{
			if(!Settings.getBoolean("IsFaceFeatureSaved"))
			{
				// not registered
				return 2;
			}
			else
			{
				// registered
				return 0;
			}
		}
		
		// check with main thread
		try
		{
			Log.v(TAG, "checkState() - Acquiring semaphore [Start]");
			CHECK_STATE_SEMAPHORE.acquireUninterruptibly();
			Log.v(TAG, "checkState() - Acquiring semaphore [End]");
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "checkState() - Fail to acquire semaphore to check state", ex);
		}
		SimpleRef<Integer> stateRef = new SimpleRef<>();
		synchronized (CHECK_STATE_LOCK) 
		{
			// Posting while holding the lock means the runnable cannot notify until this thread is
			// inside wait, which releases the lock, so the notification is never missed.
			m_Handler.post(new Runnable() 
			{
				@Override
				public void run()
				{
					// On the main thread the recursive call takes the first branch and returns at
					// once.
					stateRef.set(checkState(userId));
					synchronized (CHECK_STATE_LOCK)
					{
						CHECK_STATE_LOCK.notifyAll();
					}
				}
			});
			try
			{
				Log.v(TAG, "checkState() - [Start]");
				CHECK_STATE_LOCK.wait(3000);
				Log.v(TAG, "checkState() - Result : " + stateRef.get() + ", [End]");
			}
			catch(InterruptedException ex)
			{
				// nothing
			}
		}
		// Released on every path that reaches this point, including timeout and interruption.
		CHECK_STATE_SEMAPHORE.release();
		Integer state = stateRef.get();
		if(state == null)
		{
			// main thread did not answer in time, read the flag on this thread
			return (Settings.getBoolean("IsFaceFeatureSaved") ? 0 : 2);
		}
		return state;
	}
	
	
	// Check whether current thread is main thread or not.
	private boolean isMainThread()
	{
		return Thread.currentThread() == Looper.getMainLooper().getThread();
	}
	
	
	// Remove face feature
	private void removeFace(int userId)
	{
		if(this.isMainThread())
		{
			Settings.set("IsFaceFeatureSaved", false);
			Settings.set("FaceToken", null);
			// Wakes a binder thread that may be waiting in the else branch; when called directly
			// on the main thread, nothing is waiting and this has no effect.
			synchronized(REMOVE_FACE_LOCK)
			{
				REMOVE_FACE_LOCK.notifyAll();
			}
		}
		else
		{
			synchronized(REMOVE_FACE_LOCK)
			{
				m_Handler.post(new Runnable() 
				{
					@Override
					public void run()
					{
						removeFace(userId);
					}
				});
				try
				{
					Log.v(TAG, "removeFace() - [Start]");
					// Returns once the main thread finishes or three seconds pass, whichever comes
					// first; a timeout is not reported to the caller.
					REMOVE_FACE_LOCK.wait(3000);
					Log.v(TAG, "removeFace() - [End]");
				}
				catch(InterruptedException ex)
				{
					// nothing
				}
			}
		}
	}
	
	
	// Override methods
	@Override
	public IBinder onBind(Intent intent)
	{
		m_Handler = new Handler();
		return m_Binder;
	}
}
