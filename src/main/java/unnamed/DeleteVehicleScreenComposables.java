/*
 * Holds two composable function singletons: a two-argument one that renders the deleteVehicleTitle
 * text, and a three-argument one that fills a column scope with instruction content. Each is built
 * once, when the class loads, by wrapping the stateless lambda instance with a fixed key. That key
 * is the same one the lambda passes when it starts a trace event.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteVehicleScreenComposables {
    public static final DeleteVehicleScreenComposables INSTANCE = new DeleteVehicleScreenComposables();

    /**
     * The key -437681009 matches the one DeleteVehicleScreenLambda1 reports when tracing; lambda2
     * likewise reuses DeleteVehicleScreenLambda2's key 261925703.
     */
    public static Function2 lambda1 = ComposableLambdas.instance(-437681009, false, DeleteVehicleScreenLambda1.INSTANCE);

    public static Function3 lambda2 = ComposableLambdas.instance(261925703, false, DeleteVehicleScreenLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
