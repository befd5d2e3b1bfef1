/*
 * Gives TreeTraversal its child lookup: each node is cast to TreeNode and TreeNodeKt.children
 * supplies its children.
 */
package unnamed;

public class ChildrenProvider2 implements TreeTraversal.ChildFunction {
    public static final ChildrenProvider2 INSTANCE = new ChildrenProvider2();

    @Override
    public Iterable getChildren(Object node) {
        return TreeNodeKt.children((TreeNode) node);
    }
}
