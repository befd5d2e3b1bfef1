/*
 * Keeps a per-thread string map in an InheritableThreadLocal and hands out copies of it.
 * replaceAll stores a copy of the given map, getMap returns a copy of the stored one, and clear
 * empties and removes it; a thread started later gets its own copy of its parent's map when it is
 * created.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MdcContextStore implements MapStore2 {
    public final ThreadLocalStore store;
    public final InheritableThreadLocal<Map<String, String>> inheritableContext;

    public MdcContextStore() {
        this.store = new ThreadLocalStore();
        // Child threads receive their own copy of the parent's map
        this.inheritableContext = new InheritableThreadLocal<Map<String, String>>() {
            public Map<String, String> copyMap(Map<String, String> originalContextMap) {
                // A null parent map stays null in the child instead of becoming an empty map.
                if (originalContextMap == null) {
                    return null;
                }
                return new HashMap<>(originalContextMap);
            }

            @Override
            public Map<String, String> childValue(Map<String, String> parentValue) {
                return copyMap(parentValue);
            }
        };
    }

    @Override
    public void replaceAll(Map newContextMap) {
        Map<String, String> mapCopy;
        if (newContextMap != null) {
            // Copies so later edits to the caller's map leave the stored context unchanged; a null
            // argument stores null.
            mapCopy = new HashMap<>(newContextMap);
        } else {
            mapCopy = null;
        }
        this.inheritableContext.set(mapCopy);
    }

    @Override
    public Map getMap() {
        Map<String, String> map = this.inheritableContext.get();
        if (map != null) {
            // Hands out a copy, so callers can't change the stored map through the result; null
            // when nothing is set.
            return new HashMap<>(map);
        }
        return null;
    }

    @Override
    public void clear() {
        Map<String, String> map = this.inheritableContext.get();
        if (map != null) {
            map.clear();
            this.inheritableContext.remove();
        }
    }
}
