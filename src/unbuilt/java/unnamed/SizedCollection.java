/*
 * Collection base whose size() always delegates to computeSize(), so subclasses supply the count
 * without overriding size().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, lz0 {
    public abstract int computeSize();

    @Override
    public final int size() {
        return this.computeSize();
    }
}
