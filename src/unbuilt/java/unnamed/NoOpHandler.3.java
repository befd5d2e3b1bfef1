package unnamed;

/**
 * Shared stateless instance; accepts any DriveInput and always returns null.
 */
public final class NoOpHandler implements Ed0 {

    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public final Void handle(DriveInput it) {
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return handle((DriveInput) o);
    }
}
