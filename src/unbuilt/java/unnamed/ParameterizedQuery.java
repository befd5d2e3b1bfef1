/*
 * Base for queries that supply a parameter map and run against a Key. toRequest and toBatchRequest
 * both pass that map through MapUtils.toMutableMap into a new MutableQuery, and differ only in the
 * batch flag: false for toRequest, true for toBatchRequest.
 */
package unnamed;

import java.util.Map;

public abstract class ParameterizedQuery {
    public ParameterizedQuery() {
    }

    public abstract Map getParams();

    public abstract Object execute(Key key);

    public final MutableQuery toRequest() {
        return new MutableQuery(MapUtils.toMutableMap(getParams()), false);
    }

    public final ParameterizedQuery toBatchRequest() {
        return new MutableQuery(MapUtils.toMutableMap(getParams()), true);
    }

    public static abstract class Output {
        public Output() {
        }
    }

    /**
     * Identity by name: the name is checked on construction, equality and hash use the name alone,
     * and toString returns the bare name.
     */
    public static final class Key {
        public final String name;

        public Key(String name) {
            Checks.checkParameter(name, "name");
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Key)) {
                return false;
            }
            return Checks.areEqual(this.name, ((Key) other).name);
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
