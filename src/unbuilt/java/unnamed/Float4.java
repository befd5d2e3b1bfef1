/*
 * Mutable holder of four floats x, y, z and w with value equality, a 31-based hash, and array and
 * text forms; the constructors that take an int mask put zero into the masked components.
 */
package unnamed;

public final class Float4 {
  public float x;
  public float y;
  public float z;
  public float w;

  public Float4(float f, float f2, float f3, float f4) {
    this.x = f;
    this.y = f2;
    this.z = f3;
    this.w = f4;
  }

  /**
   * Each set bit zeroes one component: 1 for x, 2 for y, 4 for z and 8 for w. For example, i = 5
   * with (1, 2, 3, 4) gives (0, 2, 0, 4).
   */
  public Float4(float f, float f2, float f3, float f4, int i, eO defaultConstructorMarker) {
    this((i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? 0.0f : f2, (i & 4) != 0 ? 0.0f : f3, (i & 8) != 0 ? 0.0f : f4);
  }

  public Float4(I80 vector3, float f) {
    this(vector3.d(), vector3.e(), vector3.f(), f);
  }

  public Float4(I80 vector3, float f, int i, eO defaultConstructorMarker) {
    // Only bit 2 is tested; when it is set, w becomes 0 regardless of f.
    this(vector3, (i & 2) != 0 ? 0.0f : f);
  }

  public final float getW() { return this.w; }

  public final float getX() { return this.x; }

  public final float getY() { return this.y; }

  public final float getZ() { return this.z; }

  public final void setW(float f) { this.w = f; }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Float4)) return false;
    Float4 float4 = (Float4) obj;
    // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
    // Float.hashCode below.
    return Float.compare(this.x, float4.x) == 0 && Float.compare(this.y, float4.y) == 0 && Float.compare(this.z, float4.z) == 0 && Float.compare(this.w, float4.w) == 0;
  }

  public final void setX(float f) { this.x = f; }

  public final void setY(float f) { this.y = f; }

  public final void setZ(float f) { this.z = f; }

  @Override
  public final int hashCode() { return ((Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Float.hashCode(this.z)) * 31 + Float.hashCode(this.w); }

  /**
   * Returns a new array in x, y, z, w order on each call.
   */
  public final float[] toArray() { return new float[]{x, y, z, w}; }

  @Override
  public final String toString() { return "Float4(x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + ")"; }
}
