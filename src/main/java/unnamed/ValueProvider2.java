package unnamed;

/**
 * Single-method contract that supplies an untyped value on request.
 */
public interface ValueProvider2 {
    Object provideValue();
}
