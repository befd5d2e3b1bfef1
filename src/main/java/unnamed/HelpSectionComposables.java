/*
 * Holds one composable lambda for the remove-account help section preview. It wraps
 * HelpSectionLambda.instance with ComposableLambdas.instance under the same key that
 * HelpSectionLambda passes to its trace events, and getComposable exposes it.
 */
package unnamed;

import androidx.compose.animation.*;
import androidx.compose.animation.core.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HelpSectionComposables {
    public static final HelpSectionComposables instance = new HelpSectionComposables();

    /**
     * Created once when the class loads, so each getComposable call returns this same Function2
     * unless this public static field is reassigned.
     */
    public static Function2 composable = ComposableLambdas.instance(281802316, false, HelpSectionLambda.instance);

    public final Function2 getComposable() {
        return composable;
    }
}
