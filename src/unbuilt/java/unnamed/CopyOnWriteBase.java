package unnamed;

/**
 * Subclasses change data only through writable(), which copies an immutable set before returning
 * it.
 */
public abstract class CopyOnWriteBase extends ProtoLiteMessage implements ConfigAware {
    protected DataSet data = DataSet.emptySet();

    // a shared set is copied before it is handed out for changes
    public final DataSet writable() {
        if (data.isImmutable()) {
            data = data.clone();
        }
        return data;
    }
}
