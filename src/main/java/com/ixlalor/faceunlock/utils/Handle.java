package com.ixlalor.faceunlock.utils;

/**
 * Generic handle.
 */
public abstract class Handle
{
	// Private fields
	private volatile boolean m_IsClosed;
	
	
	/** Handle name. */
	public final String name;
	
	
	/**
	 * Initialize new Handle instance.
	 * @param name Handle name.
	 */
	protected Handle(String name)
	{
		this.name = name;
	}
	
	
	/**
	 * Close given handle.
	 * @param handle Handle to be closed.
	 * @return Null. 
	 */
	public static <T extends Handle> T close(T handle)
	{
		return Handle.close(handle, 0);
	}
	
	
	/**
	 * Close given handle.
	 * @param handle Handle to be closed.
	 * @param flags Flags used to close the handle.
	 * @return Null. 
	 */
	public static <T extends Handle> T close(T handle, int flags)
	{
		if(handle != null)
		{
			synchronized(handle)
			{
				// Check and mark under the lock, so onClose runs at most once per handle even when
				// several threads close it at once.
				if(((Handle)handle).m_IsClosed)
					return null;
				((Handle)handle).m_IsClosed = true;
			}
			// Called outside the lock, and isValid already reports false before onClose finishes.
			handle.onClose(flags);
		}
		// Always null, so callers can write h = Handle.close(h) to drop the reference.
		return null;
	}
	
	
	/**
	 * Check whether the handle is valid or not.
	 * @param handle Handle to check.
	 * @return Whether given handle is valid or not.
	 */
	public static boolean isValid(Handle handle)
	{
		return (handle != null && !handle.m_IsClosed);
	}
	
	
	/**
	 * Mark handle as closed directly without calling {@link #onClose(int)}.
	 */
	protected final void closeDirectly()
	{
		synchronized(this)
		{
			m_IsClosed = true;
		}
	}
	
	
	/**
	 * Called to close handle.
	 * @param flags Flags used to close the handle.
	 */
	protected abstract void onClose(int flags);
	
	
	/**
	 * Get string representation.
	 */
	@Override
	public String toString()
	{
		return (this.name + " [" + this.hashCode() + "]");
	}
}
