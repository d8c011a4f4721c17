/*
 * Publishes the running Application through a static field and lets current() callers on other
 * threads block until onCreate has set it.
 */
package com.ixlalor.faceunlock;

import android.app.Application;
import android.util.Log;

public class FaceUnlockApplication extends Application
{
	// Constants
	private static final String TAG = FaceUnlockApplication.class.getSimpleName();
	
	
	// Private static fields
	private static volatile FaceUnlockApplication m_Current;
	private static final Object SYNC_OBJ = new Object();
	
	/**
	 * Get current instance.
	 * @return Current instance.
	 */
	public static final FaceUnlockApplication current()
	{
		// Fast path without locking; the field is volatile, so an instance once set is visible
		// here.
		if(m_Current != null)
			return m_Current;
		synchronized(SYNC_OBJ)
		{
			if(m_Current == null)
			{
				try
				{
					Log.v(TAG, "current() - Wait for creating, [Start]");
					// Woken by notifyAll in onCreate; an interrupt ends the wait and returns null.
					SYNC_OBJ.wait();
					Log.v(TAG, "current() - Wait for creating, [End]");
				}
				catch(Throwable ex)
				{
					Log.e(TAG, "current() - Error to wait", ex);
					return null;
				}
			}
			return m_Current;
		}
	}
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		synchronized(SYNC_OBJ)
		{
			m_Current = this;
			SYNC_OBJ.notifyAll();
		}
	}
}
