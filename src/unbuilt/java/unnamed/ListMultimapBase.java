/*
 * Base for a multimap whose values are lists: collections returned per key are cast to List, the
 * empty value is an empty list, and wrapped values are unmodifiable list views.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ListMultimapBase extends Vx2 implements dA2 {
    public ListMultimapBase(Map map) {
        super(map);
    }

    @Override
    public final List c(Object key) {
        return (List)super.s(key);
    }

    @Override
    public final Collection o() {
        return Collections.emptyList();
    }

    public final List getListFor(Object key) {
        return (List)super.t(key);
    }

    @Override
    public final Collection p(Collection values) {
        // A non-List collection fails this cast with ClassCastException; the result is a read-only
        // view, not a copy.
        return Collections.unmodifiableList((List)values);
    }

    @Override
    public final Collection q(Object key, Collection values) {
        return this.u(key, (List)values, null);
    }
}
