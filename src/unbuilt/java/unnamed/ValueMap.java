/*
 * Holds the given Map as its values, keeping the reference itself.
 */
package unnamed;

import java.util.Map;

public final class ValueMap implements ValueSource {
    public final Map values;

    public ValueMap(Map values) {
        this.values = values;
    }
}
