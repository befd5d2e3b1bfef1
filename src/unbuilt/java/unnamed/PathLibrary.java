/*
 * Loads the native library "androidx.graphics.path" when the class is initialised, which happens
 * at latest on first use of Companion.
 */
package unnamed;

public abstract class PathLibrary {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        System.loadLibrary("androidx.graphics.path");
    }
}
