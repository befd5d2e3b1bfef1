package unnamed;

public interface ItemFilter extends Ed0 {
    /**
     * Returns true when the given item passes this filter.
     */
    boolean matches(Object item);
}
