package unnamed;

/**
 * Generic callback for delivering a value.
 */
public abstract class ValueCallback {
    /**
     * The value is untyped, so implementations must cast it themselves.
     */
    public abstract void accept(Object value);
}
