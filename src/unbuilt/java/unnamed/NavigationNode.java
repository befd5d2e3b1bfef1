/*
 * Node in a navigation tree, exposing parent, key, children, index, layout and selection, plus a
 * copy with changed key, state and index.
 */
package unnamed;

import java.util.Collection;

public interface NavigationNode extends TreeNode, Collectible {

    boolean isEnabled();

    NavigationNode getParent();

    NodeKey getKey();

    boolean hasChildren();

    @Override
    Collection getChildren();

    int getIndex();

    AuthRequest2 getLayout();

    boolean isSelected();

    NavigationNode copyWith(NodeKey key, NodeState state, int index);
}
