/*
 * Builds a HashMapIterator over an ObservableMap, starting from a fresh array of eight MapNodeImpl
 * nodes.
 */
package unnamed;

public final class PathSegmentPool extends HashMapIterator {
    public PathSegmentPool(ObservableMap observableMap) {
        super(observableMap, createNodes());
    }

    /**
     * A new array is built for every instance, so no two instances share nodes.
     */
    private static MapNode[] createNodes() {
        MapNode[] mapNodeArr = new MapNode[8];
        for (int i = 0; i < 8; i++) {
            mapNodeArr[i] = new MapNodeImpl();
        }
        return mapNodeArr;
    }
}
