/*
 * Wraps a fixed object array as a ValueList. Each call to getValues builds a new list holding
 * every element of the array, each passed through the shared ValueList wrapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayValueList extends ValueList implements ValueListHolder {
    public final Object[] values;

    public ArrayValueList(ValueContext nodeContext, Object[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        super(nodeContext, null);
        this.values = values;
    }

    @Override
    public List getValues() {
        Object[] source = this.values;
        // The list is sized to the array length, so it never grows while it is filled.
        ArrayList wrapped = new ArrayList(source.length);
        Object[] items = source;

        for (Object item : items) {

            ValueList.Wrapper wrapper = ValueList.WRAPPER;
            // A null element throws here, so the array must not contain nulls.
            Intrinsics.checkNotNull(item);
            wrapped.add(wrapper.wrap(item, null));
        }

        return (List) wrapped;
    }

}
