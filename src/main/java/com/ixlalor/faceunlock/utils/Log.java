/*
 * Logging helper that concatenates any number of message parts through StringBuilder.append, so
 * callers pass values without building strings themselves; null parts print as "null".
 */
package com.ixlalor.faceunlock.utils;

/**
 * Log helper which joins all given parts into one message.
 */
public final class Log
{
	// Join message parts.
	private static String join(Object[] parts)
	{
		StringBuilder builder = new StringBuilder();
		// Example: the parts ("size ", 640, "x", 480) give "size 640x480", and no parts give an
		// empty message.
		for(Object part : parts)
			builder.append(part);
		return builder.toString();
	}
	
	
	/**
	 * Print debug log.
	 * @param tag Log tag.
	 * @param parts Parts of message.
	 */
	public static void d(String tag, Object... parts)
	{
		android.util.Log.d(tag, join(parts));
	}
	
	
	/**
	 * Print verbose log.
	 * @param tag Log tag.
	 * @param parts Parts of message.
	 */
	public static void v(String tag, Object... parts)
	{
		android.util.Log.v(tag, join(parts));
	}
}
