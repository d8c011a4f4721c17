/*
 * Checks Handle's close rules with a subclass that records each flags value passed to onClose.
 * Handle.close runs onClose once with the flags given and returns null, which lets a caller write
 * h = Handle.close(h). A second close or a null handle does nothing, and closeDirectly invalidates
 * the handle without calling onClose.
 */
package com.ixlalor.faceunlock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandleTest
{
	private static final class TestHandle extends Handle
	{
		final List<Integer> closes = new ArrayList<>();

		TestHandle()
		{
			super("test");
		}

		@Override
		protected void onClose(int flags)
		{
			closes.add(flags);
		}
	}

	@Test
	public void closeRunsOnCloseOnce()
	{
		TestHandle handle = new TestHandle();
		assertTrue(Handle.isValid(handle));
		assertNull(Handle.close(handle, 5));
		// A second close, this time without flags, does not call onClose again.
		assertNull(Handle.close(handle));
		assertEquals(Arrays.asList(5), handle.closes);
		assertFalse(Handle.isValid(handle));
		assertFalse(Handle.isValid(null));
		assertNull(Handle.close((TestHandle)null));

		// Closed directly: onClose is never called
		TestHandle direct = new TestHandle();
		direct.closeDirectly();
		assertFalse(Handle.isValid(direct));
		Handle.close(direct);
		assertTrue(direct.closes.isEmpty());
	}
}
