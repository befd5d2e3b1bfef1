/*
 * Composition-local type whose provided method wraps a value in a ProvidedValue and passes true as
 * the third argument exactly when that value is null.
 */
package unnamed;

public final class NullableWrapper extends ProvidableLocal {
    public NullableWrapper(ClickAction factory) {
        super(factory);
    }

    @Override
    public ProvidedValue provided(Object value) {
        ProvidedValue providedValue;
        providedValue = new ProvidedValue(this, value, value == null, null, null, null, false);
        return providedValue;
    }
}
