// Stand-in for libGDX (old API): a 4x4 matrix; the camera hands it on, nothing reads it.
package com.badlogic.gdx.math;

/**
 * Holds no values, while libGDX's starts as identity.
 */
public class Matrix4 {
}
