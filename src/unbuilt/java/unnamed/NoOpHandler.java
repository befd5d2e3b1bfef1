package unnamed;

/**
 * Handler that produces no transition for any input.
 */
public final class NoOpHandler implements Ed0 {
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
}
