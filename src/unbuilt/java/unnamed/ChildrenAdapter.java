package unnamed;

/**
 * Adapter that lets a {@link ChildResolver} provide child iterables through the traversal's child function.
 */
public class ChildrenAdapter implements Traversal.ChildFunction {

    public final ChildResolver owner;

    public ChildrenAdapter(ChildResolver owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Iterable apply(Object node) {
        // Each node must be a DimensionNode; any other type throws ClassCastException.
        return ChildResolver.resolveChildren(owner, (DimensionNode) node);
    }
}
