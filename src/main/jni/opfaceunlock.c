/*
 * Native part of com.ixlalor.faceunlock.utils.Utils: NV21 frame scaling.
 * NV21 is a full-size Y plane followed by a half-size plane of interleaved V and U samples.
 * Each destination sample takes the nearest source sample.
 */
#include <jni.h>

static void scalePlane(const unsigned char *src, int srcWidth, int srcHeight,
		unsigned char *dst, int dstWidth, int dstHeight, int pixelSize)
{
	for (int y = 0; y < dstHeight; ++y)
	{
		const unsigned char *srcRow = src + (long)(y * (long)srcHeight / dstHeight) * srcWidth * pixelSize;
		unsigned char *dstRow = dst + (long)y * dstWidth * pixelSize;
		for (int x = 0; x < dstWidth; ++x)
		{
			const unsigned char *srcPixel = srcRow + (long)(x * (long)srcWidth / dstWidth) * pixelSize;
			for (int i = 0; i < pixelSize; ++i)
				dstRow[x * pixelSize + i] = srcPixel[i];
		}
	}
}

JNIEXPORT jboolean JNICALL Java_com_ixlalor_faceunlock_utils_Utils_scaleNV21ImageNative(JNIEnv *env, jclass clazz,
		jbyteArray srcData, jint srcWidth, jint srcHeight, jbyteArray dstData, jint dstWidth, jint dstHeight)
{
	long srcSize = (long)srcWidth * srcHeight;
	long dstSize = (long)dstWidth * dstHeight;
	if (srcData == NULL || dstData == NULL || srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0
			|| (*env)->GetArrayLength(env, srcData) < srcSize * 3 / 2
			|| (*env)->GetArrayLength(env, dstData) < dstSize * 3 / 2)
		return JNI_FALSE;
	jbyte *src = (*env)->GetByteArrayElements(env, srcData, NULL);
	jbyte *dst = (*env)->GetByteArrayElements(env, dstData, NULL);
	if (src == NULL || dst == NULL)
	{
		if (src != NULL)
			(*env)->ReleaseByteArrayElements(env, srcData, src, JNI_ABORT);
		if (dst != NULL)
			(*env)->ReleaseByteArrayElements(env, dstData, dst, JNI_ABORT);
		return JNI_FALSE;
	}
	// Y plane, then the VU plane as pairs at half width and half height
	scalePlane((unsigned char *)src, srcWidth, srcHeight, (unsigned char *)dst, dstWidth, dstHeight, 1);
	scalePlane((unsigned char *)src + srcSize, srcWidth / 2, srcHeight / 2,
			(unsigned char *)dst + dstSize, dstWidth / 2, dstHeight / 2, 2);
	(*env)->ReleaseByteArrayElements(env, srcData, src, JNI_ABORT);
	(*env)->ReleaseByteArrayElements(env, dstData, dst, 0);
	return JNI_TRUE;
}
