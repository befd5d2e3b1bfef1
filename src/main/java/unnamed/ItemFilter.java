package unnamed;

public interface ItemFilter extends kotlin.jvm.functions.Function1 {
    /**
     * Returns true when the given item passes this filter.
     */
    boolean matches(Object item);
}
