/*
 * Helpers that never return normally: each passes its message to NullChecks.requireParam, then
 * throws IllegalArgumentException or IllegalStateException carrying it.
 */
package unnamed;

public abstract class ArgumentChecksKt {
    public static final void requireNonEmptyArgument(String str) {
        NullChecks.requireParam(str, "message");
        throw new IllegalArgumentException(str);
    }

    public static final void requireValidState(String str) {
        NullChecks.requireParam(str, "message");
        throw new IllegalStateException(str);
    }
}
