// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

public class Box {
    public final float[] center;
    public final float[] halfExtent;

    public Box(float centerX, float centerY, float centerZ, float halfExtentX, float halfExtentY, float halfExtentZ) {
        center = new float[]{centerX, centerY, centerZ};
        halfExtent = new float[]{halfExtentX, halfExtentY, halfExtentZ};
    }
}
