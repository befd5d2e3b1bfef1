/*
 * Immutable link in a chain of AuthRequest2 types; each node refers to its parent, and a null
 * parent ends the chain.
 */
package unnamed;

public final class TypeNode {

    public final AuthRequest2 type;

    public final TypeNode parent;

    public TypeNode(AuthRequest2 type, TypeNode parent) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.parent = parent;
    }

    public final TypeNode getParent() {
        return this.parent;
    }

    public final AuthRequest2 getType() {
        return this.type;
    }
}
