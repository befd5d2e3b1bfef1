/*
 * Abstract value filter with a test method. mapValues rebuilds the filter with each value passed
 * through a transform: a single filter keeps its matcher, a multi filter keeps each entry's first
 * part, and any other subclass throws G21.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ValueFilter {
    public ValueFilter(eO marker) {
        this();
    }

    public abstract boolean accepts(FilterTarget target);

    public ValueFilter() {
    }

    public final ValueFilter mapValues(Ed0 transform) {
        Ps0.h(transform, "transform");
        if (this instanceof SingleValueFilter) {
            return new SingleValueFilter(((SingleValueFilter) this).getMatcher(), (FilterValue) transform.invoke(((SingleValueFilter) this).getValue()));
        }
        if (!(this instanceof MultiValueFilter)) {
            throw new G21();
        }
        Iterable entries = ((MultiValueFilter) this).getEntries();
        ArrayList mapped = new ArrayList(DB.v(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            final Ca1 entry = (Ca1) it.next();
            // Only the second part of each entry is transformed; the first part is carried over as
            // it is.
            mapped.add(C62.a(entry.a(), transform.invoke(entry.b())));
        }
        // A new filter is returned and the receiver is left unchanged.
        return new MultiValueFilter(mapped);
    }
}
