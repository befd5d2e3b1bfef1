/*
 * Exposes the AuthState held by CompositionLocals.INSTANCE, read once when the class initializes.
 */
package unnamed;

public abstract class CollectionDefaults {
    public static final AuthState defaultValue = CompositionLocals.INSTANCE.authState;

    public static final AuthState getDefaultValue() {
        return defaultValue;
    }
}
