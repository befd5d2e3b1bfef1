/*
 * Rejects parallelism levels below 1 with IllegalArgumentException. withName wraps a dispatcher in
 * J01 only when a non-null name is given, and otherwise returns it unchanged.
 */
package unnamed;

public abstract class ConcurrencyUtils {

    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static final OJ withName(OJ dispatcher, String name) {
        if (name != null) {
            return new J01(dispatcher, name);
        }
        return dispatcher;
    }
}
