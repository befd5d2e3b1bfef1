/*
 * A Compose column that shows a title, then the enumeration texts, then the hint text, with each
 * part supplied as a composable lambda. The changed and defaultBits ints follow the Compose
 * calling convention: each parameter has a 3-bit slot in changed, and a bit in defaultBits marks a
 * parameter left at its default. The function skips its body when every input is known to be
 * unchanged. It registers a restart lambda so that recomposition can call it again with the same
 * arguments.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public abstract class EnumerationContentKt {
    public static final void EnumerationContent(Modifier modifier, Function2 title, Function2 hintText, Function2 enumerationTexts, Composer composer, int changed, int defaultBits) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        Intrinsics.checkNotNullParameter(enumerationTexts, "enumerationTexts");
        composer = composer.startRestartGroup(-1357433893);
        Modifier resolvedModifier;
        // Modifier uses slot bits 1–2 (mask 6): 4 means changed, 2 means same. Title, hint and
        // enumeration slots repeat the pattern shifted by 3, 6 and 9 bits (48, 384, 3072). A set
        // defaultBits bit marks the slot as same.
        if ((defaultBits & 1) != 0) {
            resolvedModifier = modifier;
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
        }

        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }

        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(hintText) ? 256 : 128;
        }

        if ((defaultBits & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(enumerationTexts) ? 2048 : 1024;
        }

        // 1170 is 2+16+128+1024, meaning every slot reports "same" and bit 0 is clear. The mask
        // 1171 also tests bit 0, so a call with bit 0 set never skips.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default modifier is substituted only when the body actually runs.
            if ((defaultBits & 1) != 0) {
                resolvedModifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1357433893, dirty, -1, "com.example.remote.composeui.generic.EnumerationContent (EnumerationContent.kt:30)");
            }

            Modifier paddedModifier = androidx.compose.foundation.layout.f.m(resolvedModifier, 0.0F, 0.0F, 0.0F, AppTheme.Sizes.INSTANCE.getLg(), 7, null);
            MeasurePolicy measurePolicy = BoxAlignmentHelper.columnMeasurePolicy(AlignmentBuilder.Companion.top(AppTheme.Sizes.INSTANCE.getLg()), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = CompositionHash.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                CompositionHash.invalidApplier();
            }

            composer.startReusableNode();
            // A new layout node is created on first insertion; on recomposition the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Composer updater = NodeUpdater.constructor(composer);
            NodeUpdater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            NodeUpdater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered value, which avoids redundant updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }

            NodeUpdater.set(updater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Children run in display order, not parameter order. Each gets its own slot bits
            // moved to position 1–3: for example, a title marked changed (32) gives 32>>3&14 = 4.
            title.invoke(composer, dirty >> 3 & 14);
            enumerationTexts.invoke(composer, dirty >> 9 & 14);
            hintText.invoke(composer, dirty >> 6 & 14);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Captured so the restart lambda re-enters with the same resolved modifier. defaultBits is
        // passed along too, so default handling repeats.
        Modifier finalModifier = resolvedModifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, recomposeChanged) -> EnumerationContentWithFlags(finalModifier, title, hintText, enumerationTexts, changed, defaultBits, (Composer) recomposer, (Integer) recomposeChanged));
        }

    }

    public static final Unit EnumerationContentWithFlags(Modifier modifier, Function2 title, Function2 hintText, Function2 enumerationTexts, int changed, int defaultBits, Composer composer, int recomposeChanged) {
        // ORing 1 into changed sets the bit that the skip test requires to be clear, before
        // updateChangedFlags processes the flags.
        EnumerationContent(modifier, title, hintText, enumerationTexts, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
