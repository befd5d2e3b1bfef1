/*
 * Abstract subtype of ValueHolder3 that passes its value straight to the parent constructor and
 * adds nothing else.
 */
package unnamed;

public abstract class WrappedValue extends ValueHolder3 {
    public WrappedValue(Object value) {
        super(value);
    }
}
