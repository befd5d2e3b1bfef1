/*
 * Fluent builder gathering a coordinator, a dispatcher, two Mz2 handlers and a reducer before a
 * Screen is made. Each setter stores its value and returns the same builder for chaining, and each
 * static getter reads one field from a given builder. Fields that are never set stay null.
 */
package unnamed;

public final class ScreenBuilder {
    public ScreenCoordinator coordinator;
    public ScreenDispatcher dispatcher;
    public Mz2 primaryHandler;
    public Mz2 secondaryHandler;
    public ConfigKey reducer;

    public static Mz2 getPrimaryHandler(ScreenBuilder builder) {
        return builder.primaryHandler;
    }

    public final ScreenBuilder setPrimaryHandler(Mz2 primaryHandler) {
        this.primaryHandler = primaryHandler;
        return this;
    }

    public static Mz2 getSecondaryHandler(ScreenBuilder builder) {
        return builder.secondaryHandler;
    }

    public final ScreenBuilder setSecondaryHandler(Mz2 secondaryHandler) {
        this.secondaryHandler = secondaryHandler;
        return this;
    }

    public static ConfigKey getReducer(ScreenBuilder builder) {
        return builder.reducer;
    }

    public final ScreenBuilder setReducer(ConfigKey reducer) {
        this.reducer = reducer;
        return this;
    }

    public static ScreenCoordinator getCoordinator(ScreenBuilder builder) {
        return builder.coordinator;
    }

    public final ScreenBuilder setCoordinator(ScreenCoordinator coordinator) {
        this.coordinator = coordinator;
        return this;
    }

    public static ScreenDispatcher getDispatcher(ScreenBuilder builder) {
        return builder.dispatcher;
    }

    public final ScreenBuilder setDispatcher(ScreenDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public final Screen build() {
        // Each call constructs a new Screen, passing this builder and null.
        return new Screen(this, null);
    }
}
