/*
 * Wraps a converter as a one-argument function that narrows any Number argument to int before
 * converting.
 */
package unnamed;

public class IntArgumentAdapter implements Function1 {
    public final Converter converter;

    public IntArgumentAdapter(Converter converter) {
        this.converter = converter;
    }

    @Override
    public Object invoke(Object value) {
        return Converter.convert(this.converter, ((Number) value).intValue());
    }
}
