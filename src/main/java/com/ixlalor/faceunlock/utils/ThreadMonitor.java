/*
 * Watches Looper threads by pinging them from one shared monitor thread. Every second, each handle
 * posts a small runnable to its target unless a ping is already outstanding, and the target clears
 * the pending flag when it runs it. A ping left unanswered for more than five seconds logs one
 * warning with the target thread's current stack.
 */
package com.ixlalor.faceunlock.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Watchdog which warns when the Looper of a monitored thread stops answering.
 */
public final class ThreadMonitor
{
	// Constants
	private static final long INTERVAL_CHECK = 1000; // Milliseconds
	private static final String TAG = ThreadMonitor.class.getSimpleName();
	private static final long TIMEOUT_NO_RESPONSE = 5000; // Milliseconds
	
	
	// Private static fields
	private static Handler m_MonitorHandler;
	
	
	// Handle of monitoring one thread.
	private static final class MonitorHandle extends Handle implements Runnable
	{
		// Fields
		private volatile boolean m_IsPinging;
		private boolean m_IsWarned;
		private long m_PingTime;
		private final Runnable m_PingRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				// Runs on the target thread; the monitor thread reads this write, hence the
				// volatile flag.
				m_IsPinging = false;
			}
		};
		private final Handler m_TargetHandler;
		private final Thread m_TargetThread;
		
		// Constructor
		MonitorHandle(Looper looper)
		{
			super("ThreadMonitor");
			m_TargetHandler = new Handler(looper);
			m_TargetThread = looper.getThread();
		}
		
		// Check target thread, called on monitor thread
		@Override
		public void run()
		{
			if(!Handle.isValid(this))
				return;
			long now = SystemClock.uptimeMillis();
			if(!m_IsPinging)
			{
				// A new ping re-arms the warning, so each stall is reported once; m_IsWarned and
				// m_PingTime are touched only on the monitor thread.
				m_IsWarned = false;
				m_IsPinging = true;
				m_PingTime = now;
				m_TargetHandler.post(m_PingRunnable);
			}
			else if(!m_IsWarned && now - m_PingTime > TIMEOUT_NO_RESPONSE)
			{
				// Example: for a ping posted at 0 ms, the checks at 1000 to 5000 ms do not exceed
				// the timeout, and the check near 6000 ms warns once.
				m_IsWarned = true;
				Throwable stack = new Throwable("Stack of " + m_TargetThread.getName());
				stack.setStackTrace(m_TargetThread.getStackTrace());
				android.util.Log.w(TAG, "Thread '" + m_TargetThread.getName() + "' does not respond for " + (now - m_PingTime) + " ms", stack);
			}
			// The check reschedules itself, so only onClose or an invalid handle ends the cycle.
			m_MonitorHandler.postDelayed(this, INTERVAL_CHECK);
		}
		
		// Stop monitoring
		@Override
		protected void onClose(int flags)
		{
			m_MonitorHandler.removeCallbacks(this);
			m_TargetHandler.removeCallbacks(m_PingRunnable);
		}
	}
	
	
	/**
	 * Prepare monitor thread.
	 */
	public static synchronized void prepare()
	{
		// Synchronized and idempotent, so all handles share a single monitor thread.
		if(m_MonitorHandler != null)
			return;
		HandlerThread thread = new HandlerThread("Thread Monitor");
		thread.start();
		m_MonitorHandler = new Handler(thread.getLooper());
	}
	
	
	/**
	 * Start monitoring current thread, which must own a Looper.
	 * @return Handle to stop monitoring.
	 */
	public static Handle startMonitorCurrentThread()
	{
		prepare();
		MonitorHandle handle = new MonitorHandle(Looper.myLooper());
		m_MonitorHandler.post(handle);
		return handle;
	}
}
