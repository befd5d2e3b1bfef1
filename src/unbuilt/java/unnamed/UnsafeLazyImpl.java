/*
 * Computes a value on the first getValue by calling the stored initializer, caches the result and
 * then drops the initializer. r92.a marks the not-yet-computed state and is compared by identity.
 * e() reports whether the value exists, and toString never triggers the computation.
 */
package unnamed;

import java.io.Serializable;

public final class UnsafeLazyImpl implements bG0, Serializable {
    public Cd0 initializer;
    public Object value;

    public UnsafeLazyImpl(Cd0 initializer) {
        Ps0.h(initializer, "initializer");
        this.initializer = initializer;
        this.value = r92.a;
    }

    @Override
    public boolean e() {
        return this.value != r92.a;
    }

    @Override
    public Object getValue() {
        if (this.value == r92.a) {
            Cd0 initializer = this.initializer;
            Ps0.e(initializer);
            this.value = initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    public String toString() {
        return e() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
