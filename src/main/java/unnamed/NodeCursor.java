/*
 * Interface for a positioned node: sets bounds and selection, and reads count, depth, flags, keys
 * and values for each node.
 */
package unnamed;

public interface NodeCursor {
    void setBounds(int position, int count, int flags, int offset);

    void setSelected(boolean selected);

    int getCount();

    int getChildCount();

    boolean isExpanded();

    long getLongAt(int node);

    int getIndex();

    int getDepth();

    int getFlags();

    long getSortKey();

    Object getValueAt(int node);

    Object getKey();
}
