/*
 * Read-only view giving items, their keys and their groups as collections.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface KeyedGroups {
    List getItems();

    Set getKeys();

    List getGroups();
}
