package unnamed;

/**
 * A point on a view in viewport units: x from 0 (left) to 1 (right), y from 0 (bottom) to 1 (top).
 */
public final class ViewportPoint {
    public final float x;
    public final float y;

    public ViewportPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
