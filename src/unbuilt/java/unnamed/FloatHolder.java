/*
 * Mutable float box that starts at 0.0; toString prints the bare value, for example "1.5".
 */
package unnamed;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    public FloatHolder() {}

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
