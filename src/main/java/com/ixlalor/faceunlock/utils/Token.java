package com.ixlalor.faceunlock.utils;

/**
 * Operation token.
 */
public class Token
{}
