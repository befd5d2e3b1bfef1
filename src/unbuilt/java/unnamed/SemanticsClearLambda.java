/*
 * Shared single-argument lambda that marks a semantics receiver as a dialog. Dialog passes its
 * single instance to the semantics modifier around the dialog content.
 */
package unnamed;

public final class SemanticsClearLambda extends FunctionBase implements Function1 {
    public static final SemanticsClearLambda instance = new SemanticsClearLambda();

    public SemanticsClearLambda() {
        super(1);
    }

    public final void applySemantics(SemanticsPropertyReceiver clearAndSetSemantics) {
        SemanticsKt.dialog(clearAndSetSemantics);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((SemanticsPropertyReceiver) obj);
        return KotlinUnit.INSTANCE;
    }
}
