/*
 * Forwards a license, given as a file path or as raw bytes, to FaceLibrary and returns its int
 * status.
 */
package com.sensetime.faceapi;

public class LicenseHelper {
  public static int initLicense(String licenseFilePath) {
    return FaceLibrary.initLiscenceStr(licenseFilePath);
  }

  public static int initLicense(byte[] licenseBuffer) {
    return FaceLibrary.initLiscence(licenseBuffer);
  }

}
