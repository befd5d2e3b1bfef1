/*
 * Map that also lets callers register and remove Listener instances.
 */
package unnamed;

import java.util.Map;

public interface ObserverMap extends Map {

    abstract class Listener {
    }

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);
}
