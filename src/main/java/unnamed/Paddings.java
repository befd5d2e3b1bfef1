/*
 * A read-only set of float insets for four sides: left, top, right and bottom.
 */
package unnamed;

public interface Paddings {
    public float getLeft();

    public float getTop();

    public float getRight();

    public float getBottom();
}
