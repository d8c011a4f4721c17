/*
 * Two-valued outcome of an operation: it either failed or succeeded.
 */
package com.ixlalor.faceunlock.utils;

/**
 * Operation result.
 */
public enum OperationResult
{
	FAIL,
	SUCCESS
}
