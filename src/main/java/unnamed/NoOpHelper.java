package unnamed;

/**
 * Abstract, so it cannot be instantiated; it only hosts a static method.
 */
public abstract class NoOpHelper {
    
    /**
     * Accepts a value and does nothing with it.
     */
    public static void ignore(int value) {
    }
}
