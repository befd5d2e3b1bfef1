package unnamed;

/**
 * Visitor over thirteen node types, one visit method each. Every method takes a caller-supplied
 * data object and returns an Object result, so an implementation can pass state through a
 * traversal.
 */
public interface TypeVisitor {
    Object visitSpan(mw1 node, Object data);

    Object visitGroup(DH node, Object data);

    Object visitSlot(kp1 node, Object data);

    Object visitBinding(Yo1 node, Object data);

    Object visitRoute(ap1 node, Object data);

    Object visitFilter(ma1 node, Object data);

    Object visitAlias(aa1 node, Object data);

    Object visitHandle(L62 node, Object data);

    Object visitSignature(Ty node, Object data);

    Object visitContent(dY0 node, Object data);

    Object visitOption(ie0 node, Object data);

    Object visitValue(E72 node, Object data);

    Object visitCursor(Te2 node, Object data);
}
