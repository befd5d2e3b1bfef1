package unnamed;

/**
 * Function adapter that builds the supplied event when invoked.
 */
public class BuilderSupplier implements NullaryFunction {

    public final Events.EventBuilder builder;

    public BuilderSupplier(Events.EventBuilder builder) {
        super();
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        // Builds a new event on every invocation; nothing is cached.
        return Events.EventBuilder.build(builder);
    }
}
