package unnamed;

public abstract class BottomSheetKt {
    /**
     * changed packs three bits per parameter from bit 1 up (modifier in 6, helpTopic in 48), plus
     * bit 0 to force a rerun. defaults has one bit per parameter: 1 for modifier, 2 for helpTopic.
     */
    public static final void BottomSheetIndicatorIcon(androidx.compose.ui.d modifier, HelpTopic helpTopic, Composer composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.ui.d currentModifier;
        Composer group = composer.p(1674886371);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // The caller left this slot open, so compare with the stored value: 4 means changed, 2
            // means unchanged.
            dirty = (group.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.Q(helpTopic) ? 32 : 16;
        }
        // 19 masks bit 0 and the two "unchanged" bits. The body is skipped only when both
        // parameters are unchanged, bit 0 is clear and s() allows it. For example, dirty 18 with
        // s() true skips.
        if ((dirty & 19) != 18 || !group.s()) {
            // Defaults are resolved only on a real pass; the skipped branch never reads them.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.d.a_5;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1674886371, dirty, -1, "com.vw.remote.composeui.vw.BottomSheetIndicatorIcon (VWBottomSheet.kt:90)");
            }
            Alignment.a alignments = Alignment.a_5;
            MeasurePolicy outerPolicy = BoxMeasurePolicy.h(alignments.e(), false);
            int outerKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap outerLocals = group.D();
            androidx.compose.ui.d outerModifier = androidx.compose.ui.c.e(group, currentModifier);
            ComposeUiNode.a nodeSetters = ComposeUiNode.f_3;
            ClickAction factory = nodeSetters.a();
            if (group.t() == null) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.l(factory);
            } else {
                group.F();
            }
            Composer outerUpdater = Updater.a(group);
            Updater.b(outerUpdater, outerPolicy, nodeSetters.c());
            Updater.b(outerUpdater, outerLocals, nodeSetters.e());
            Function2 outerHashSetter = nodeSetters.b();
            if (outerUpdater.m() || !Checks.areEqual(outerUpdater.f(), outerKeyHash)) {
                outerUpdater.H(outerKeyHash);
                outerUpdater.S(outerKeyHash, outerHashSetter);
            }
            Updater.b(outerUpdater, outerModifier, nodeSetters.d());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // Circular indicator on a translucent circular halo of the same colour
            androidx.compose.ui.d indicatorModifier = androidx.compose.foundation.a.b(ModifierClip.clip(androidx.compose.foundation.layout.f.i(androidx.compose.foundation.a.b(ModifierClip.clip(androidx.compose.foundation.layout.g.l(androidx.compose.ui.d.a_5,
                    AppResources.Dimens.INSTANCE.getHuge()), Shapes.circle()), Color2.copy(ColorResources.colorResource(ColorIds.indicator, group, 0), 0.25F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null),
                    AppResources.Sizes.INSTANCE.getSm()), Shapes.circle()), ColorResources.colorResource(ColorIds.indicator, group, 0), null, 2, null);
            MeasurePolicy innerPolicy = BoxMeasurePolicy.h(alignments.e(), false);
            int innerKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap innerLocals = group.D();
            androidx.compose.ui.d innerModifier = androidx.compose.ui.c.e(group, indicatorModifier);
            ClickAction innerFactory = nodeSetters.a();
            if (group.t() == null) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.l(innerFactory);
            } else {
                group.F();
            }
            Composer innerUpdater = Updater.a(group);
            Updater.b(innerUpdater, innerPolicy, nodeSetters.c());
            Updater.b(innerUpdater, innerLocals, nodeSetters.e());
            Function2 innerHashSetter = nodeSetters.b();
            if (innerUpdater.m() || !Checks.areEqual(innerUpdater.f(), innerKeyHash)) {
                innerUpdater.H(innerKeyHash);
                innerUpdater.S(innerKeyHash, innerHashSetter);
            }
            Updater.b(innerUpdater, innerModifier, nodeSetters.d());
            // (dirty >> 3) & 14 moves helpTopic's bits into the first slot of show, so 32
            // (changed) becomes 4. The final 2 leaves show's second parameter at its default, so
            // the null passed there is not used.
            HelpTopicIndicator.show(helpTopic, null, group, (dirty >> 3) & 14, 2);
            // One call for each of the two nested boxes set up above. Keep the count matched if a
            // box is added or removed.
            group.O();
            group.O();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            group.z();
        }
        ScopeUpdate scope = group.w();
        if (scope != null) {
            androidx.compose.ui.d finalModifier = currentModifier;
            // The rerun gets the resolved arguments but the original changed and defaults masks,
            // so defaults are resolved again.
            scope.updateScope((nextComposer, force) -> bottomSheetIndicatorIconRestart(finalModifier, helpTopic, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final KotlinUnit bottomSheetIndicatorIconRestart(androidx.compose.ui.d modifier, HelpTopic helpTopic, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is added so the rerun is not skipped.
        BottomSheetIndicatorIcon(modifier, helpTopic, composer, ChangedFlags.update(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }

    /**
     * Same packing as above for four parameters, with masks 6, 48, 384 and 3072. The defaults bits
     * 1, 2, 4 and 8 mark modifier, helpTopic, contentPadding and content as omitted.
     */
    public static final void BottomSheetFragmentContentWrapper(androidx.compose.ui.d modifier, HelpTopic helpTopic, ContentPadding contentPadding, ComposableFn content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.p(-465903433);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.d currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int helpTopicDefault = defaults & 2;
        HelpTopic currentHelpTopic;
        if (helpTopicDefault != 0) {
            dirty |= 48;
            currentHelpTopic = helpTopic;
        } else if ((changed & 48) == 0) {
            currentHelpTopic = helpTopic;
            dirty |= group.Q(helpTopic) ? 32 : 16;
        } else {
            currentHelpTopic = helpTopic;
        }
        int paddingDefault = defaults & 4;
        ContentPadding currentPadding;
        if (paddingDefault != 0) {
            dirty |= 384;
            currentPadding = contentPadding;
        } else if ((changed & 384) == 0) {
            currentPadding = contentPadding;
            dirty |= group.Q(contentPadding) ? 256 : 128;
        } else {
            currentPadding = contentPadding;
        }
        int contentDefault = defaults & 8;
        ComposableFn currentContent;
        if (contentDefault != 0) {
            dirty |= 3072;
            currentContent = content;
        } else if ((changed & 3072) == 0) {
            currentContent = content;
            dirty |= group.k(content) ? 2048 : 1024;
        } else {
            currentContent = content;
        }
        // 1171 is bit 0 plus each parameter's "unchanged" bit (2, 16, 128, 1024). All four must be
        // unchanged and bit 0 clear to skip.
        if ((dirty & 1171) != 1170 || !group.s()) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.d.a_5;
            }
            if (helpTopicDefault != 0) {
                // A missing help topic defaults to null, so no indicator is composed.
                currentHelpTopic = null;
            }
            if (paddingDefault != 0) {
                AppResources.Sizes sizes = AppResources.Sizes.INSTANCE;
                currentPadding = androidx.compose.foundation.layout.f.b(sizes.getXl(), sizes.getXxl());
            }
            if (contentDefault != 0) {
                currentContent = BottomSheetSingletons.INSTANCE.getDefaultContent();
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-465903433, dirty, -1, "com.vw.remote.composeui.vw.VWBottomSheetFragmentContentWrapper (VWBottomSheet.kt:119)");
            }
            AlignmentHolder alignmentHolder = AlignmentHolder.INSTANCE;
            AlignmentHolder.Vertical top = alignmentHolder.getTop();
            Alignment.a alignments = Alignment.a_5;
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignments.k(), group, 0);
            int columnKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap columnLocals = group.D();
            androidx.compose.ui.d columnModifier = androidx.compose.ui.c.e(group, currentModifier);
            ComposeUiNode.a nodeSetters = ComposeUiNode.f_3;
            ClickAction factory = nodeSetters.a();
            if (group.t() == null) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.l(factory);
            } else {
                group.F();
            }
            Composer columnUpdater = Updater.a(group);
            Updater.b(columnUpdater, columnPolicy, nodeSetters.c());
            Updater.b(columnUpdater, columnLocals, nodeSetters.e());
            Function2 columnHashSetter = nodeSetters.b();
            if (columnUpdater.m() || !Checks.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.S(columnKeyHash, columnHashSetter);
            }
            Updater.b(columnUpdater, columnModifier, nodeSetters.d());
            ColumnContentScope columnScope = ColumnContentScopeImpl.INSTANCE;
            // R and G bracket only the optional indicator. Keep the indicator call between this R
            // and the G below.
            group.R(766159967);
            if (currentHelpTopic != null) {
                // The indicator overlaps the top edge of the sheet by half its size
                BottomSheetIndicatorIcon(columnScope.align(androidx.compose.foundation.layout.e.c(LayerModifiers.zIndex(androidx.compose.foundation.layout.f.k(androidx.compose.ui.d.a_5,
                        AppResources.Sizes.INSTANCE.getXl(), 0.0F, 2, null), 1.0F), 0.0F, DpUnits.of(AppResources.Dimens.INSTANCE.getHuge() / 2), 1, null), alignments.j()), currentHelpTopic, group,
                        0, 0);
                KotlinUnit unit = KotlinUnit.INSTANCE;
            }
            group.G();
            androidx.compose.ui.d.a emptyModifier = androidx.compose.ui.d.a_5;
            androidx.compose.ui.d sheetModifier = InsetModifiers.insetsPadding(androidx.compose.foundation.layout.f.h(androidx.compose.foundation.a.b(ModifierClip.clip(androidx.compose.foundation.layout.g.f(emptyModifier,
                    0.0F, 1, null), Shapes.rounded(AppResources.Dimens.INSTANCE.getThin())), AppResources.Colors.INSTANCE.getBackground(), null, 2, null), currentPadding));
            MeasurePolicy boxPolicy = BoxMeasurePolicy.h(alignments.o(), false);
            int boxKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap boxLocals = group.D();
            androidx.compose.ui.d boxModifier = androidx.compose.ui.c.e(group, sheetModifier);
            ClickAction boxFactory = nodeSetters.a();
            if (group.t() == null) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.l(boxFactory);
            } else {
                group.F();
            }
            Composer boxUpdater = Updater.a(group);
            Updater.b(boxUpdater, boxPolicy, nodeSetters.c());
            Updater.b(boxUpdater, boxLocals, nodeSetters.e());
            Function2 boxHashSetter = nodeSetters.b();
            if (boxUpdater.m() || !Checks.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.H(boxKeyHash);
                boxUpdater.S(boxKeyHash, boxHashSetter);
            }
            Updater.b(boxUpdater, boxModifier, nodeSetters.d());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            androidx.compose.ui.d fillModifier = androidx.compose.foundation.layout.g.f(emptyModifier, 0.0F, 1, null);
            Alignment.b horizontal = alignments.k();
            // Keeps only content's bits (0x1c00) and adds fixed ones. After the shift at the
            // invoke call, the 0x186 part drops out entirely.
            int contentFlags = dirty & 0x1c00 | 0x186;
            MeasurePolicy contentPolicy = ColumnKt.a(alignmentHolder.getTop(), horizontal, group, 48);
            int contentKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap contentLocals = group.D();
            androidx.compose.ui.d contentModifier = androidx.compose.ui.c.e(group, fillModifier);
            ClickAction contentFactory = nodeSetters.a();
            if (group.t() == null) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.l(contentFactory);
            } else {
                group.F();
            }
            Composer contentUpdater = Updater.a(group);
            Updater.b(contentUpdater, contentPolicy, nodeSetters.c());
            Updater.b(contentUpdater, contentLocals, nodeSetters.e());
            Function2 contentHashSetter = nodeSetters.b();
            if (contentUpdater.m() || !Checks.areEqual(contentUpdater.f(), contentKeyHash)) {
                contentUpdater.H(contentKeyHash);
                contentUpdater.S(contentKeyHash, contentHashSetter);
            }
            Updater.b(contentUpdater, contentModifier, nodeSetters.d());
            // >> 6 & 0x70 moves content's bits into the second slot, and 6 fills the scope's slot.
            // For example, content changed (2048) gives 32 | 6 = 38, and content defaulted (3072)
            // gives 54.
            currentContent.invoke(columnScope, group, contentFlags >> 6 & 0x70 | 6);
            // Three calls, one for each node opened above: the content column, the sheet box and
            // the outer column.
            group.O();
            group.O();
            group.O();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            group.z();
        }
        ScopeUpdate scope = group.w();
        if (scope != null) {
            androidx.compose.ui.d finalModifier = currentModifier;
            HelpTopic finalHelpTopic = currentHelpTopic;
            ContentPadding finalPadding = currentPadding;
            ComposableFn finalContent = currentContent;
            scope.updateScope((nextComposer, force) -> bottomSheetFragmentContentWrapperRestart(finalModifier, finalHelpTopic, finalPadding, finalContent, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    public static final KotlinUnit bottomSheetFragmentContentWrapperRestart(androidx.compose.ui.d modifier, HelpTopic helpTopic, ContentPadding contentPadding, ComposableFn content, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is added so the rerun is not skipped. The original defaults mask is kept, so
        // omitted arguments are resolved again.
        BottomSheetFragmentContentWrapper(modifier, helpTopic, contentPadding, content, composer, ChangedFlags.update(changed | 1), defaults);
        return KotlinUnit.INSTANCE;
    }
}
