package unnamed;

import java.util.Iterator;

/**
 * Contract for anything that hands out an untyped iterator over its items.
 */
public interface ItemSource {

    Iterator iterator();
}
