/*
 * Function adapter that unboxes its argument to an int and forwards it, with the stored Converter,
 * to Converter.convert.
 */
package unnamed;

public class IntFunctionAdapter implements Function1 {
    public final Converter owner;

    public IntFunctionAdapter(Converter owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        return Converter.convert(owner, ((Number) o).intValue());
    }
}
