package com.cv.faceapi;

public final class R {
}
