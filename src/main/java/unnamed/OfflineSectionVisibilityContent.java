/*
 * Wraps a caller-supplied composable in a Box for the offline part's AnimatedVisibility. When
 * invoked, it emits one layout node whose modifier is the stored one and whose content stays at
 * the top-start corner, then runs the stored content inside that node. The object is built once
 * per composition of the body and remembered through ComposableLambdas.remember under its own key.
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

public final class OfflineSectionVisibilityContent implements Function3 {
    /**
     * Both fields are set once in the constructor and read on each invocation, so a new modifier
     * or content needs a new instance.
     */
    public final Function2 content;
    public final Modifier modifier;

    public OfflineSectionVisibilityContent(Modifier modifier, Function2 content) {
        super();
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Called by AnimatedVisibility while the offline part is visible or still animating out. The
     * receiver scope must be non-null, but nothing else here uses it.
     */
    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2087082788, changed, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline.<anonymous>.<anonymous>.<anonymous> (HelpSectionContentOnlineOffline.kt:106)");
        }

        Modifier boxModifier = this.modifier;
        Function2 boxContent = this.content;
        // The measure policy uses top-start alignment, and `false` means the Box does not pass its
        // minimum constraints on to the content.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // Emitting a node requires an applier. Without one the library call reports an invalid
        // applier.
        if(composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        composer.startReusableNode();
        // A node is created only on first insertion. Later passes reuse the node already at this
        // position.
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }

        Composer updater = Updater.constructorImpl(composer);
        Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is pushed only for a new node or when it differs from the
        // remembered hash.
        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }

        Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // The content is invoked with flags 0, so it gets no stability information and decides for
        // itself whether to skip.
        boxContent.invoke(composer, 0);
        composer.endNode();
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The generic bridge casts its arguments, so the third argument must be a Number and the
        // first two must have the expected types.
        this.invoke(((AnimatedVisibilityScope)p1), ((Composer)p2), ((Number)p3).intValue());
        return Unit.INSTANCE;
    }
}
