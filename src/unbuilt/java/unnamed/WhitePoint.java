package unnamed;

/**
 * A white point given by its x, y chromaticity coordinates.
 */
public final class WhitePoint {
	public final float x;
	public final float y;

	/**
	 * Create a {@code WhitePoint} from the provided {@code x}, {@code y} values.
	 *
	 * @param x The x component of the white point, in the xyY color space
	 * @param y The y component of the white point, in the xyY color space
	 */
	public WhitePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Create a {@code WhitePoint} from the provided {@code X}, {@code Y}, {@code
	 * Z} values.
	 */
	public WhitePoint(float X, float Y, float Z) {
		// Normalizes by X+Y+Z. For example, X=0.9505, Y=1, Z=1.089 gives x≈0.3127, y≈0.3290.
		this(X, Y, Z, X + Y + Z);
	}

	public WhitePoint(float X, float Y, float Z, float sum) {
		// A zero sum gives NaN or infinite coordinates.
		this(X / sum, Y / sum);
	}

	/**
	 * The x component of the white point, in the xyY color space.
	 */
	public final float a() {
		return x;
	}

	/**
	 * The y component of the white point, in the xyY color space.
	 */
	public final float b() {
		return y;
	}

	/**
	 * Converts the white point to XYZ with Y normalized to 1.
	 */
	public final float[] c() {
		float x = this.x;
		float y = this.y;
		// Inverse of the XYZ constructor with Y fixed at 1, e.g. 0.3127, 0.3290 gives about
		// 0.9505, 1, 1.089. A y of 0 yields non-finite values.
		return new float[]{x / y, 1.0F, (1.0F - x - y) / y};
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WhitePoint)) return false;

		WhitePoint otherWhitePoint = (WhitePoint) other;
		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
		// equals consistent with hashCode.
		if (Float.compare(x, otherWhitePoint.x) != 0) return false;
		return Float.compare(y, otherWhitePoint.y) == 0;
	}

	@Override
	public int hashCode() {
		int result = Float.hashCode(x);
		result = 31 * result + Float.hashCode(y);
		return result;
	}

	@Override
	public String toString() {
		return "WhitePoint(x=" + x + ", y=" + y + ")";
	}
}
