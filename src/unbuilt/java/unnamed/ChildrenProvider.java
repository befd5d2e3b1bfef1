package unnamed;

/**
 * Returns the children of a node by passing the recursive flag and the node, cast to fr, to OS.d.
 */
public class ChildrenProvider implements gM.c {

    public final boolean recursive;

    public ChildrenProvider(boolean recursive) {
        this.recursive = recursive;
    }

    @Override
    public Iterable a(Object node) {
        return OS.d(this.recursive, (fr) node);
    }
}
