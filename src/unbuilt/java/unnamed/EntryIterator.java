/*
 * Iterator wrapper that forwards hasNext, next and remove to a wrapped iterator and hands out each
 * element as a Map.Entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator implements Iterator {

    public Iterator iterator;

    public EntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Map.Entry next() {
        // An element that is not a Map.Entry fails here with ClassCastException.
        Map.Entry nextValue = (Map.Entry) iterator.next();
        // the value is read but not used
        nextValue.getValue();
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
