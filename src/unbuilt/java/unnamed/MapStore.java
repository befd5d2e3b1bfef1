package unnamed;

import java.util.Map;

/** No-op store: writes are ignored and no map is held. */
public class MapStore implements MapStorage {

    @Override
    public void clear() {
    }

    @Override
    public void replaceAll(Map map) {
    }

    @Override
    public Map getMap() {
        // Always null, so callers must handle there being no map.
        return null;
    }
}

/**
 * A map of values that can be read, cleared or replaced whole.
 */
interface MapStorage {
    void clear();

    Map getMap();

    void replaceAll(Map values);
}
