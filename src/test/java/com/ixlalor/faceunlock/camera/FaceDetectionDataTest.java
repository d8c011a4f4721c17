/*
 * Builds byte arrays in the platform's native byte order that follow the face-detection result
 * layout. It checks that FaceDetectionData.parseFaceDetectionData maps the header, the face
 * records and the trailer onto its fields, and that it returns null for a wrong first header value
 * or a buffer too short for its face count.
 */
package com.ixlalor.faceunlock.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectionDataTest
{
	// Buffer in native order: header, faces (880 bytes each), then type, frame size and flag.
	private static byte[] buffer(int maxRoi, int faceCount, int faceBytes, int type)
	{
		// The size is a 12-byte header of three ints, then the face bytes, then a 16-byte trailer
		// of four ints. Each face record is 6 ints (24 bytes), 212 floats (848) and 2 ints (8),
		// which gives 880, so two faces make 12 + 1760 + 16 = 1788.
		ByteBuffer buffer = ByteBuffer.allocate(12 + faceBytes + 16).order(ByteOrder.nativeOrder());
		buffer.putInt(maxRoi).putInt(7).putInt(faceCount);
		// The number of records written follows faceBytes, not faceCount, so a caller can claim
		// more faces than the buffer holds.
		for(int i = 0; i < faceBytes / 880; ++i)
		{
			// The face id is i + 1, then score 90, then the four rect values 10, 20, 30 and 40,
			// which are read back with left first and height last.
			buffer.putInt(i + 1).putInt(90).putInt(10).putInt(20).putInt(30).putInt(40);
			for(int j = 0; j < 212; ++j)
				buffer.putFloat(j / 2f);
			buffer.putInt(1).putInt(2);
		}
		// Type 0 parses to CAMERA_FD_PREVIEW and 1 to CAMERA_FD_SNAPSHOT. The next two values, 640
		// and 480, are the frame width and height, and the update flag comes last.
		buffer.putInt(type).putInt(640).putInt(480).putInt(1);
		return buffer.array();
	}

	@Test
	public void parsesGoodBuffers()
	{
		FaceDetectionData data = FaceDetectionData.parseFaceDetectionData(buffer(10, 2, 1760, 0));
		assertEquals(7, data.frameId);
		assertEquals(2, data.faces.length);
		FaceDetectionData.FaceDetectionInfo face = data.faces[1];
		assertEquals(2, face.faceId);
		assertEquals(90, face.score);
		assertEquals(10, face.cameraRect.left);
		assertEquals(40, face.cameraRect.height);
		assertEquals(105.5f, face.faceKeyPoints[211], 0f);
		assertEquals(1, face.gender);
		assertEquals(2, face.race);
		assertEquals(FaceDetectionData.FaceDetectionType.CAMERA_FD_PREVIEW, data.faceDetectionType);
		assertEquals(480, data.frameDimension.height);
		assertEquals(1, data.updateFlag);

		data = FaceDetectionData.parseFaceDetectionData(buffer(10, 0, 0, 1));
		// With no faces the array is null rather than empty.
		assertNull(data.faces);
		assertEquals(FaceDetectionData.FaceDetectionType.CAMERA_FD_SNAPSHOT, data.faceDetectionType);
	}

	@Test
	public void refusesWrongHeaderAndShortBuffer()
	{
		// A first header value of 9 instead of 10 is refused.
		assertNull(FaceDetectionData.parseFaceDetectionData(buffer(9, 1, 880, 0)));
		// Two faces are claimed but only one record is present, so the buffer is 880 bytes short.
		assertNull(FaceDetectionData.parseFaceDetectionData(buffer(10, 2, 880, 0)));
	}
}
