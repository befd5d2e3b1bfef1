package unnamed;

import java.nio.ByteBuffer;

public final class TrajectoryNodeKt {
    private TrajectoryNodeKt() {
    }

    /** Writes the vector as three floats (x, y, z): one FLOAT3 vertex position. */
    public static void putVector(ByteBuffer buffer, Vector3 vector) {
        buffer.putFloat(vector.getX()).putFloat(vector.getY()).putFloat(vector.getZ());
    }
}
