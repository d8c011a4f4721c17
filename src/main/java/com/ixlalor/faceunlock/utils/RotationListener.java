package com.ixlalor.faceunlock.utils;

/**
 * Rotation listener.
 */
public interface RotationListener
{
	/**
	 * Called when rotation changed.
	 * @param rotation The rotation.
	 */
	public void onRotationChanged(Rotation rotation);
}
