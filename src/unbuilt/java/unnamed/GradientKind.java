/*
 * Two gradient kinds; allValues returns a fresh array of both, in declaration order.
 */
package unnamed;

public enum GradientKind {
    LINEAR,
    RADIAL;

    GradientKind() {
    }

    public static GradientKind[] allValues() {
        return new GradientKind[]{LINEAR, RADIAL};
    }
}
