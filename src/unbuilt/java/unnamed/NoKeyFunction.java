/*
 * Shared single-argument function that ignores its input and always returns null.
 */
package unnamed;

public final class NoKeyFunction extends Lambda implements Function1 {
    public static final NoKeyFunction INSTANCE = new NoKeyFunction();

    public NoKeyFunction() {
        super ( 1 );
    }

    @Override
    public final Void invoke(Object p) {
        return null;
    }
}
