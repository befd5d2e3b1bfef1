/*
 * Orders time points by sign: compareTo checks mark.difference(other) against a zero TimeSpan
 * through TimeSpan.compare.
 */
package unnamed;

public interface ComparableTimePoint extends TimePoint, Comparable {
    long difference(ComparableTimePoint other);

    abstract class Comparisons {
        public static int compareTo(ComparableTimePoint mark, ComparableTimePoint other) {
            ParamChecks.checkNotNull(other, "other");
            return TimeSpan.compare(mark.difference(other), TimeSpan.Companion.getZero());
        }
    }
}
