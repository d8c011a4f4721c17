package com.ixlalor.faceunlock.utils;

/**
 * Result callback.
 */
public interface ResultCallback<E>
{
	/**
	 * Called when result available.
	 * @param token Operation token.
	 * @param res Operation result.
	 */
	public void onResult(Token token, E res);
}
