package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A position, direction, rotation or size in the 3D scene: three floats (x, y, z) compared by
 * value. The two masked forms are the Kotlin default-argument forms its callers use: each set bit
 * (1 x, 2 y, 4 z) keeps the default (0 for a new vector, the copied vector's value for a copy).
 */
public final class Vector3 {
    private final float x;
    private final float y;
    private final float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(float x, float y, float z, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y, (mask & 4) != 0 ? 0f : z);
    }

    public static Vector3 copy$default(Vector3 vector, float x, float y, float z, int mask, Object marker) {
        return new Vector3((mask & 1) != 0 ? vector.x : x, (mask & 2) != 0 ? vector.y : y, (mask & 4) != 0 ? vector.z : z);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vector3 && Float.compare(x, ((Vector3) other).x) == 0
                && Float.compare(y, ((Vector3) other).y) == 0 && Float.compare(z, ((Vector3) other).z) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z);
    }

    @Override
    public String toString() {
        return "Vector3(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
