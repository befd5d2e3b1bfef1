package unnamed;

/**
 * Supplies a SuspendHandler through getFactory, and requires nothing else.
 */
public interface FactoryProvider {
    SuspendHandler getFactory();
}
