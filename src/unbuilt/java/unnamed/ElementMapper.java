/*
 * Maps an index to an element through ElementResolver.resolve with the stored source and field
 * references. The argument must be a Number and is narrowed with intValue.
 */
package unnamed;

public class ElementMapper implements Func1 {
    public final ElementSource source;
    public final FieldRef[] fields;

    public ElementMapper(ElementSource source, FieldRef[] fields) {
        this.source = source;
        this.fields = fields;
    }

    @Override
    public Object invoke(Object index) {
        return ElementResolver.resolve(this.source, this.fields, ((Number) index).intValue());
    }
}
