/*
 * Visitor base in which every visit method ends in one of two places. Most visit methods go
 * straight to visitDefault, which returns null. visitRoute, visitSlot and visitGroup go to the
 * abstract visitOption, which a subclass must implement. A subclass overrides individual visit
 * methods to handle specific node kinds and can override visitDefault to give all the rest a
 * shared result.
 */
package unnamed;

public abstract class DefaultVisitor implements TypeVisitor {
    /**
     * The common fallback; its null result is what any node kind without an override returns.
     */
    public Object visitDefault(Transformer node, Object obj) {
        return null;
    }

    public Object visitOther(OtherNode node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitContent(Row row, Object obj) {
        return visitDefault(row, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitCursor(NavigationNode navigationNode, Object obj) {
        return visitOther(navigationNode, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitAlias(AliasNode node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitFilter(FilterNode node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitValue(TypeParameter typeParameter, Object obj) {
        return visitDefault(typeParameter, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitSpan(SpanNode node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitHandle(HandleNode node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitSignature(E72 node, Object obj) {
        return visitDefault(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitRoute(ModuleEntry node, Object obj) {
        return visitOption(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitSlot(ParkingEventSink parkingEventSink, Object obj) {
        return visitOption(parkingEventSink, obj);
    }

    @Override // unnamed.TypeVisitor
    public Object visitGroup(GroupNode node, Object obj) {
        return visitOption(node, obj);
    }

    @Override // unnamed.TypeVisitor
    public abstract Object visitOption(FunctionDescriptor2 node, Object obj);
}
