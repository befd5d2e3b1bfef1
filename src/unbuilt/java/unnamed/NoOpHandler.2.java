package unnamed;

/**
 * Used as the fallback. A non-DriveInput argument fails the cast.
 */
public final class NoOpHandler implements Ed0 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public Object invoke(Object o) {
        return ignoreEvent((DriveInput) o);
    }

    public final Void ignoreEvent(DriveInput it) {
        Ps0.h(it, "it");
        return null;
    }
}
