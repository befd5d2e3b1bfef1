/*
 * A Lifecycle that also offers an invalidate operation.
 */
package unnamed;

public interface Invalidatable extends Lifecycle {
    void invalidate();
}
