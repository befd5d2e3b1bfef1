/*
 * A no-argument lambda that computes the node's collected focus properties with e0 and stores them
 * in the shared holder. invoke returns the Unit instance, so callers read the result only from the
 * holder.
 */
package androidx.compose.ui.focus;

import unnamed.KotlinLambda;
import unnamed.KotlinUnit;
import unnamed.NoArgFunction;
import unnamed.ValueHolder;

public final class FocusTargetModifierNode$a extends KotlinLambda implements NoArgFunction {
    public final ValueHolder<e> val$c;
    public final FocusTargetModifierNode val$d;

    public FocusTargetModifierNode$a(ValueHolder<e> holder, FocusTargetModifierNode node) {
        super(0);
        this.val$c = holder;
        this.val$d = node;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return KotlinUnit.INSTANCE;
    }

    public final void invoke_2() {
        e properties;
        properties = this.val$d.e0();
        this.val$c.value = properties;
    }
}
