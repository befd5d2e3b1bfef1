/*
 * Extends List with the RandomAccess marker and declares three further methods for
 * implementations.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedItemList extends List, RandomAccess {
    boolean isReady();
    IndexedItemList subset(int baseIndex);
    void compact();
}
