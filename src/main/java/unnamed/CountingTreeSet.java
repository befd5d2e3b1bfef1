/*
 * A TreeSet ordered by the given comparator whose size() returns rawSize(), which is the plain
 * superclass count.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class CountingTreeSet extends TreeSet {
    public CountingTreeSet(Comparator comparator) {
        super(comparator);
    }

    public int rawSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return this.rawSize();
    }
}
