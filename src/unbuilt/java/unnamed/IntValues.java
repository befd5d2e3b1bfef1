/*
 * Small int helpers plus a companion that reads default and maximum values from
 * ConnectionConstants.INSTANCE.
 */
package unnamed;

public abstract class IntValues {

    public static final Companion Companion = new Companion(null);

    public static int identity(int value) {
        return value;
    }

    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

    public static final class Companion {
        public Companion(eO marker) {
            this();
        }

        public Companion() {
        }

        public final int getDefaultValue() {
            return ConnectionConstants.INSTANCE.getFirstValue();
        }

        public final int getMaxValue() {
            return ConnectionConstants.INSTANCE.getSecondValue();
        }
    }
}
