/*
 * Immutable value holding an image's tag bundle, timestamp, rotation in degrees and
 * sensor-to-buffer matrix, returned through the single-letter accessors it overrides. The
 * constructor rejects a null tag bundle or matrix with a NullPointerException that names the
 * field. equals accepts any ImmutableImageInfo and compares through its accessors, so another
 * subclass holding the same four values is equal to this one.
 */
package unnamed;

import android.graphics.Matrix;

public final class xd extends ImmutableImageInfo {
    public final Matrix sensorToBufferTransformMatrix;
    public final TagBundle tagBundle;
    public final long timestamp;
    /**
     * Stored as given, with no range check or normalising.
     */
    public final int rotationDegrees;

    public xd(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        if (sensorToBufferTransformMatrix == null) {
            throw new NullPointerException("Null sensorToBufferTransformMatrix");
        }
        this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
    }

    @Override
    public TagBundle b() {
        return this.tagBundle;
    }

    @Override
    public long c() {
        return this.timestamp;
    }

    @Override
    public int d() {
        return this.rotationDegrees;
    }

    @Override
    public Matrix f() {
        return this.sensorToBufferTransformMatrix;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableImageInfo)) {
            return false;
        }
        ImmutableImageInfo other = (ImmutableImageInfo) obj;
        // Matrix.equals compares the nine matrix values, so two distinct matrices with the same
        // entries are equal.
        return this.tagBundle.equals(other.b()) && this.timestamp == other.c() && this.rotationDegrees == other.d() && this.sensorToBufferTransformMatrix.equals(other.f());
    }

    public int hashCode() {
        // Each field is XOR-ed into the running value, which is then multiplied by 1000003. The
        // long timestamp is folded by XOR-ing its high and low halves. For example, 0x100000002
        // gives 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps 3.
        int hash = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        long timestamp = this.timestamp;
        return ((((hash ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode();
    }

    public String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }
}
