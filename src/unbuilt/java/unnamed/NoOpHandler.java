package unnamed;

/**
 * Handler that produces no transition for any input.
 */
public final class NoOpHandler implements Ed0 {
    /**
     * Shared stateless instance; accepts any DriveInput and always returns null.
     */
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public final Void handle(DriveInput it) {
        Ps0.h(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object input) {
        // Casts to DriveInput, so any other input type throws ClassCastException.
        return handle((DriveInput) input);
    }

    /**
     * Used as the fallback. A non-DriveInput argument fails the cast.
     */
    public final Void ignoreEvent(DriveInput it) {
        Ps0.h(it, "it");
        return null;
    }

    /**
     * Accepts any input and always returns null.
     */
    public final Void ignore(DriveInput it) {
        Ps0.h(it, "it");
        return (Void) null;
    }
}
