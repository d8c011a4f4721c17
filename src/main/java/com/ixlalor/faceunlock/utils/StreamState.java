/*
 * Records a stream's read position on construction and restores it in close, so a
 * try-with-resources block can read ahead and leave the stream where it was. File streams are
 * restored through their channel position; any other stream goes through mark and reset, which it
 * must support.
 */
package com.ixlalor.faceunlock.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Remembers where a stream stands, and puts the stream back there when closed.
 */
public class StreamState implements AutoCloseable
{
	// Private fields
	private final long m_ChannelPosition;
	private final InputStream m_Stream;
	
	
	/**
	 * Initialize new StreamState instance.
	 * @param stream Stream to remember.
	 */
	public StreamState(InputStream stream) throws IOException
	{
		m_Stream = stream;
		// FileInputStream has no mark, so its channel position is kept instead
		if(stream instanceof FileInputStream)
			m_ChannelPosition = ((FileInputStream)stream).getChannel().position();
		else
		{
			m_ChannelPosition = -1;
			// A read limit of Integer.MAX_VALUE keeps the mark valid however far the caller reads.
			stream.mark(Integer.MAX_VALUE);
		}
	}
	
	
	/**
	 * Put the stream back to the remembered position.
	 */
	@Override
	public void close() throws IOException
	{
		if(m_ChannelPosition >= 0)
			((FileInputStream)m_Stream).getChannel().position(m_ChannelPosition);
		else
			m_Stream.reset();
	}
}
