package unnamed;

/**
 * Exposes a single ModelFactory to whoever holds the provider.
 */
public interface FactoryProvider2 {
    ModelFactory getFactory();
}
