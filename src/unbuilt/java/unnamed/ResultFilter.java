package unnamed;

public abstract class ResultFilter {
    public abstract Object transform(ContextHolder contextHolder);

    public abstract boolean accepts(ContextHolder contextHolder);

    public ResultFilter() {

    }

    /**
     * The marker argument is ignored, so this behaves like the no-argument constructor.
     */
    public ResultFilter(eO marker) {
        this();
    }
}
