/*
 * Scales a 3D vector to unit length by multiplying each component by one over its Euclidean
 * length. For example, (3, 0, 4) has length 5 and becomes (0.6, 0, 0.8); a zero vector yields NaN
 * components.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class VectorUtils {
    public static final Vector3 normalize(Vector3 vector3) {
        Intrinsics.checkNotNullParameter(vector3, "v");
        float inverseLength = 1.0f / ((float) Math.sqrt((double) ((vector3.getX() * vector3.getX()) + (vector3.getY() * vector3.getY()) + (vector3.getZ() * vector3.getZ()))));
        return new Vector3(vector3.getX() * inverseLength, vector3.getY() * inverseLength, vector3.getZ() * inverseLength);
    }
}
