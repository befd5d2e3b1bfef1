/*
 * List-like view whose get passes each index to IndexedSource.get on the source given to the
 * constructor.
 */
package unnamed;

public final class IndexedView extends IndexedViewBase {
    public final IndexedSource source;

    public IndexedView(IndexedSource indexedSource) {
        super(indexedSource, null);
        this.source = indexedSource;
    }

    public final Object get(int index) {
        return IndexedSource.get(this.source, index);
    }
}
