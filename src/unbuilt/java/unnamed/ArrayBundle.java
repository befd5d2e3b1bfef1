/*
 * KeyValueBundle backed by an Android ArrayMap. createEmpty starts with no entries, and copyOf
 * copies a bundle key by key into a new map.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class ArrayBundle extends KeyValueBundle {
    public ArrayBundle(Map map) {
        super(map);
    }

    public static ArrayBundle createEmpty() {
        return new ArrayBundle(new ArrayMap());
    }

    public static ArrayBundle copyOf(KeyValueBundle bundle) {
        ArrayMap arrayMap = new ArrayMap();
        for (String key : (Set<String>) bundle.keys()) {
            arrayMap.put(key, bundle.get(key));
        }
        return new ArrayBundle(arrayMap);
    }

    /**
     * putAll lets entries from the other bundle overwrite entries with equal keys; if either map
     * is null, nothing changes.
     */
    public void mergeFrom(KeyValueBundle bundle) {
        Map map = this.map;
        if (map == null || bundle.map == null) {
            return;
        }
        map.putAll(bundle.map);
    }

    public void putValue(String key, Object value) {
        this.map.put(key, value);
    }
}
