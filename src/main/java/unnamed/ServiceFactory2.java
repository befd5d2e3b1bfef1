package unnamed;

/**
 * Creates a ServiceHandle for the given name.
 */
public interface ServiceFactory2 {
    ServiceHandle createHandle(String name);
}
