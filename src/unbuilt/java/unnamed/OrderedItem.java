package unnamed;

/**
 * Orders items by SortKey. On a tie, a non-placeholder sorts after a placeholder.
 */
public abstract class OrderedItem implements Comparable {

    public abstract SortKey getSortKey();

    public abstract boolean isPlaceholder();

    public int compareOrdering(OrderedItem other) {
        Ps0.h(other, "other");
        int value = getSortKey().compareTo(other.getSortKey());

        // In the reverse tie, where this is the placeholder, the result stays 0.
        return value == 0 && !isPlaceholder() && other.isPlaceholder() ? 1 : value;
    }

    @Override
    public int compareTo(Object other) {
        return compareOrdering((OrderedItem) other);
    }
}
