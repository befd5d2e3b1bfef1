/*
 * Presents the values of a ch1 map as a Collection. contains, clear and the size from e act
 * directly on that map, iteration goes through jh1 over it, and add always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView
        extends j0
        implements Collection, lz0 {
    public final ch1 map;

    public MapValuesView(ch1 map) {
        this.map = map;
    }

    public boolean add(Object value) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object object) {
        return this.map.containsValue(object);
    }

    @Override
    public int e() {
        return this.map.size();
    }

    public Iterator iterator() {
        return new jh1(this.map);
    }
}
