package unnamed;

/** Factory that never yields a next state. */
public final class NoOpFactory implements UnaryFunction {
    public static final NoOpFactory INSTANCE = new NoOpFactory();

    /**
     * Rejects a null input and otherwise always returns null.
     */
    public final Void ignore(DriveInput it) {
        Checks.checkNotNullParameter(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object input) {
        return ignore((DriveInput)input);
    }
}
