package unnamed;

/**
 * Handler that accepts any input except null and always returns null.
 */
public final class NullHandler implements Function1 {
    public static final NullHandler INSTANCE = new NullHandler();

    public final Void handle(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return handle((DriveInput) obj);
    }
}
