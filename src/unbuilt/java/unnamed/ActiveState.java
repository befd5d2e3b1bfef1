/*
 * Pairs a value with an active flag. Fixed keeps both as given at construction, while Observed
 * reads both from an AnimatedValue on every call, so its answers change as the animation runs.
 */
package unnamed;

public interface ActiveState extends ValueHolder {
    boolean isActive();

    final class Fixed implements ActiveState {
        public final boolean active;
        public final Object value;

        public Fixed(Object value, boolean active) {
            this.active = active;
            this.value = value;
        }

        // Falls back to active = true when bit 2 of the defaults mask is set.
        public Fixed(Object value, boolean active, int defaultsMask, ConstructorMarker marker) {
            // With mask 3, 3 & 2 is 2, so active becomes true; with mask 1, 1 & 2 is 0, so the
            // passed active is kept.
            this(value, (defaultsMask & 2) != 0 ? true : active);
        }

        @Override
        public boolean isActive() {
            return this.active;
        }

        @Override
        public Object getValue() {
            return this.value;
        }
    }

    final class Observed implements ActiveState, ValueHolder {
        public final AnimatedValue source;

        public Observed(AnimatedValue source) {
            this.source = source;
        }

        @Override
        public boolean isActive() {
            return this.source.isRunning();
        }

        @Override
        public Object getValue() {
            return this.source.getValue();
        }
    }
}
