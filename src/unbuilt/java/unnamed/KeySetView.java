/*
 * Set view over an ObservableMap's keys that supports reading and removal but not adding. Size,
 * membership, removal and clearing act on the map directly, while add always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class KeySetView extends MutableSetBase implements Set, MutableSetMarker {

    public final ObservableMap map;

    /**
     * Creates new instance of KeySetView decorating supplied mutable map.
     *
     * @param map mutable map to be decorated.
     */
    public KeySetView(ObservableMap map) {
        super();
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // A new iterator over the map is created on each call.
        return new PathSegmentPool(map);
    }

    @Override
    public int getSize() {
        return map.size();
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean remove(Object element) {
        // Checks containsKey first so that the result tells whether a key was actually removed. A
        // missing key leaves the map untouched and gives false.
        if (map.containsKey(element)) {
            map.remove(element);
            return true;
        }

        return false;
    }
}
