/*
 * Range contract over Comparable values with an ordering test, emptiness and membership.
 */
package unnamed;

public interface ComparableRange extends BoundedRange {
    boolean isLessThan(Comparable a, Comparable b);

    @Override
    boolean isEmpty();

    boolean contains(Comparable item);

}
