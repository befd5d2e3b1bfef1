/*
 * Adds a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * higher, or when no level can be read. Otherwise it falls back to the inherited ExceptionSupport
 * behaviour.
 */
package unnamed;

public abstract class SuppressAwareStrategy extends ExceptionSupport {

    public static final class VersionHolder {

        public static final Integer SDK_INT;

        public static final VersionHolder INSTANCE = new VersionHolder();

        static {
            Integer numValueOf;
            Integer numValueOf2;
            try {
                // Reflection avoids a compile-time dependency on android.os.Build; off Android, or
                // on any failure, the value becomes null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                numValueOf = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable unused) {
                numValueOf = null;
            }
            // Non-positive values are treated the same as an unknown level.
            if (numValueOf == null || numValueOf.intValue() <= 0) {
                numValueOf2 = null;
            } else {
                numValueOf2 = numValueOf;
            }
            SDK_INT = numValueOf2;
        }
    }

    private final boolean isSdkAtLeast(int i) {
        Integer num = VersionHolder.SDK_INT;
        // An unknown level counts as new enough, so plain JVMs use the platform method.
        return num == null || num.intValue() >= i;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        ParamChecks.checkNotNullParameter(cause, "cause");
        ParamChecks.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
