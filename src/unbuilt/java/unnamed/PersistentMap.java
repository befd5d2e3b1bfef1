package unnamed;

import java.util.Map;

/**
 * Map that opens a mutable builder whose build returns a PersistentMap again.
 */
public interface PersistentMap extends Map, KotlinMapMarker {

    interface PersistentMapBuilder extends Map, KotlinMutableMapMarker {
        PersistentMap build();
    }

    PersistentMapBuilder builder();
}
