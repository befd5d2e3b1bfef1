/*
 * Base for store entries that wrap one value; two holders are equal when their values are equal,
 * whatever their concrete subclasses, and updates are ignored.
 */
package unnamed;

import java.util.Objects;

public abstract class ValueHolder implements ValueStore.Entry {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public void onUpdate(long time) {
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return Objects.equals(this.value, ((ValueHolder) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
