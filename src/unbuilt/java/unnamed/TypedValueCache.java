/*
 * Caches resolved resource values per id under the instance lock, so each id reaches Resources
 * once until clear empties the map.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class TypedValueCache {
    public final IntKeyedMap cache = new IntKeyedMap(0, 1, null);

    public final void clear() {
        synchronized (this) {
            this.cache.clear();
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        }
    }

    public final TypedValue resolveValue(Resources resources, int id) {
        TypedValue typedValue;
        synchronized (this) {
            typedValue = (TypedValue) this.cache.get(id);
            if (typedValue == null) {
                typedValue = new TypedValue();
                // resolveRefs is true, so references are followed; if getValue throws, nothing is
                // cached for that id.
                resources.getValue(id, typedValue, true);
                this.cache.set(id, typedValue);
            }
        }
        return typedValue;
    }
}
