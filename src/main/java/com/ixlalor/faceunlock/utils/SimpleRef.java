package com.ixlalor.faceunlock.utils;

/**
 * Simple reference to a data.
 */
public class SimpleRef<T>
{
	// Private fields
	private volatile T m_Value;
	
	
	/**
	 * Initialize {@link SimpleRef} instance.
	 */
	public SimpleRef()
	{}
	
	/**
	 * Initialize {@link SimpleRef} instance.
	 * @param value Initial value.
	 */
	public SimpleRef(T value)
	{
		m_Value = value;
	}
	
	
	/**
	 * Get referenced data.
	 * @return Data.
	 */
	public T get()
	{
		// Because the field is volatile, a value set on one thread is visible to reads on others
		// without locking.
		return m_Value;
	}
	
	
	/**
	 * Set referenced data.
	 * @param value Data.
	 */
	public void set(T value)
	{
		m_Value = value;
	}
}
