// Stand-in for the licensed native SenseTime face engine, written in Java for this project: it
// computes its results from the image by plain rules.
package com.sensetime.faceapi.model;

/**
 * Face attributes. The stand-in computes none (FaceLibrary.cvFaceAttributeBytes/Ints answer "not
 * supported" with null), so this type has no members.
 */
public class FaceAttrInfo {
}
