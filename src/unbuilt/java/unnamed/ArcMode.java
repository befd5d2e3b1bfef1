/*
 * Treats an arc mode as a plain int handled by static helpers, with constants for 0, 4 and 5.
 * Construction returns the value unchanged, and equality is int equality.
 */
package unnamed;

public abstract class ArcMode {
    public static final Companion Companion = new Companion(null);
    public static final int FIVE = constructor_impl(5);
    public static final int FOUR = constructor_impl(4);
    public static final int NONE = constructor_impl(0);

    public static final int access$getNONE$cp() {
        return NONE;
    }

    public static int constructor_impl(int i) {
        return i;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }

    public static String toString_impl(int i) {
        return "ArcMode(value=" + i + ')';
    }

    public static final class Companion {
        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(eO marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns 0 through the synthetic accessor.
         */
        public final int getNone() {
            return ArcMode.access$getNONE$cp();
        }
    }
}
