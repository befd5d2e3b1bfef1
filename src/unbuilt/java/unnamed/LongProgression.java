/*
 * Holds a progression of long values from first to last in steps of step, and hands out a
 * LongProgressionIterator over those three values. The constructor rejects a zero step and
 * Long.MIN_VALUE, then sets last from ProgressionUtil.lastElement rather than taking endInclusive
 * directly.
 */
package unnamed;

public abstract class LongProgression implements Iterable, ReadOnlyCollection {

    public final long first;
    public final long last;
    public final long step;

    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public LongProgression(long start, long endInclusive, long step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Negating Long.MIN_VALUE gives Long.MIN_VALUE again, since its positive value does not
        // fit in a long.
        if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = ProgressionUtil.lastElement(start, endInclusive, step);
        this.step = step;
    }

    public final long getFirst() {
        return this.first;
    }

    public final long getLast() {
        return this.last;
    }

    @Override
    public LongIterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
