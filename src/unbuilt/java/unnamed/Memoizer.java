/*
 * Caches one created value per key in a HashMap guarded by its own lock; subclasses supply create.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer {
    public final Map cache;

    public abstract Object create(Object key);

    public Memoizer() {
        this.cache = new HashMap<>();
    }

    public Object get(Object key) {
        // create runs while the lock is held, so one key is never created twice. containsKey keeps
        // a stored null from being created again.
        synchronized (this.cache) {
            if (!this.cache.containsKey(key)) {
                Object create = create(key);
                this.cache.put(key, create);
                return create;
            }
            return this.cache.get(key);
        }
    }
}
