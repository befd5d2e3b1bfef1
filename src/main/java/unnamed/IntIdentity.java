/*
 * Returns its int argument unchanged, as a static helper with no state.
 */
package unnamed;

public abstract class IntIdentity {
    public static int identity(int i) {
        return i;
    }
}
