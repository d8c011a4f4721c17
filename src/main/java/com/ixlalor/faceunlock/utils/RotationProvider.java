package com.ixlalor.faceunlock.utils;

/**
 * Rotation provider.
 */
public interface RotationProvider
{
	/**
	 * Add {@link RotationListener}.
	 * @param listener Listener to add.
	 */
	public void addRotationListener(RotationListener listener);
	
	
	/**
	 * Remove {@link RotationListener}.
	 * @param listener Listener to remove.
	 */
	public void removeRotationListener(RotationListener listener);
}
