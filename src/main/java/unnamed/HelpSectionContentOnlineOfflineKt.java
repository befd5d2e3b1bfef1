/*
 * Shows a help section whose body holds two collapsible parts, online and offline, each opened and
 * closed by its own button. Two remembered boolean states drive them: online starts expanded and
 * offline starts collapsed. The body lambda given to HelpSection lays out a full-width column in
 * this order: online button, animated online content, offline button, animated offline content.
 * Each button's click lambda flips its state, and AnimatedVisibility reads the same state, so a
 * click recomposes and animates with one shared vertical expand/shrink pair. When the composer
 * asks for a restart, renderHelpSectionContent calls the function again with the same arguments.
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

public abstract class HelpSectionContentOnlineOfflineKt {
    /**
     * `changed` packs three bits per parameter above bit 0 (modifier in 0xE, title in 0x70, icon
     * in 0x380, and so on up to offlineSectionContent in 0xE00000). Bit i of `defaults` marks
     * parameter i as omitted by the caller, but only the modifier is ever replaced by a default
     * value.
     */
    public static final void HelpSectionContentOnlineOffline(Modifier modifier, String title, HelpTopic icon, boolean isEnabled, String onlineSectionButtonText, String offlineSectionButtonText,
                                                             Function2 onlineSectionContent, Function2 offlineSectionContent, Composer parentComposer, final int changed, final int defaults) {
        // `dirty` starts from the caller's flags. Any slot the caller left at zero is filled below
        // from a composer comparison.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onlineSectionButtonText, "onlineSectionButtonText");
        Intrinsics.checkNotNullParameter(offlineSectionButtonText, "offlineSectionButtonText");
        Intrinsics.checkNotNullParameter(onlineSectionContent, "onlineSectionContent");
        Intrinsics.checkNotNullParameter(offlineSectionContent, "offlineSectionContent");
        Composer composer = parentComposer.startRestartGroup(188648735);
        // Only bit 0 of `defaults` has an effect on values. The substitution with
        // Modifier.Companion happens at 97, and only when the body actually runs.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if(modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        }
        else if((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            currentModifier = modifier;
        }
        // The same pattern repeats for each later parameter. An omitted parameter gets both bits
        // of its slot. A slot the caller left empty gets the high bit if the value differs from
        // the last composition, else the low bit (title: 32 or 16). A slot the caller already
        // filled is kept as is.
        if((defaults & 2) != 0) {
            dirty |= 0x30;
        }
        else if((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if((defaults & 4) != 0) {
            dirty |= 0x180;
        }
        else if((changed & 0x180) == 0) {
            dirty |= composer.changed(icon) ? 256 : 128;
        }
        if((defaults & 8) != 0) {
            dirty |= 0xC00;
        }
        else if((changed & 0xC00) == 0) {
            dirty |= composer.changed(isEnabled) ? 2048 : 1024;
        }
        if((defaults & 16) != 0) {
            dirty |= 0x6000;
        }
        else if((changed & 0x6000) == 0) {
            dirty |= composer.changed(onlineSectionButtonText) ? 16384 : 8192;
        }
        if((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        }
        else if((changed & 0x30000) == 0) {
            dirty |= composer.changed(offlineSectionButtonText) ? 131072 : 65536;
        }
        if((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        }
        else if((changed & 0x180000) == 0) {
            // The two content lambdas are compared with changedInstance, which checks object
            // identity, so a new lambda object counts as changed even if it does the same thing.
            dirty |= composer.changedInstance(onlineSectionContent) ? 1048576 : 0x80000;
        }
        if((defaults & 0x80) != 0) {
            dirty |= 0xC00000;
        }
        else if((changed & 0xC00000) == 0) {
            dirty |= composer.changedInstance(offlineSectionContent) ? 8388608 : 0x400000;
        }
        // Skip when nothing changed and the composer allows skipping
        if((dirty & 0x492493) == 0x492492 && composer.getSkipping()) {
            // Skipping needs the low bit of all eight slots (2, 16, 128, 1024, 8192, 65536,
            // 0x80000, 0x400000) and bit 0 clear. A changed title puts 32 in its slot instead of
            // 16, bit 4 is then missing, and the body reruns.
            composer.skipToGroupEnd();
        }
        else {
            // On the skip path the passed modifier is left untouched. The default is only needed
            // when content is actually emitted.
            if(modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(188648735, dirty, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline (HelpSectionContentOnlineOffline.kt:50)");
            }
            // This remembered slot is created once with true, so the online part is open the first
            // time the section appears. After that it keeps the user's choice across
            // recompositions.
            composer.startReplaceGroup(910234519);
            Object onlineRemembered = composer.rememberedValue();
            if(onlineRemembered == Composer.Companion.getEmpty()) {
                onlineRemembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(onlineRemembered);
            }
            MutableState onlineExpandedState = (MutableState)onlineRemembered;
            composer.endReplaceGroup();
            // The offline slot is created the same way but starts at false, so only the online
            // part is open at first.
            composer.startReplaceGroup(910236696);
            Object offlineRemembered = composer.rememberedValue();
            if(offlineRemembered == Composer.Companion.getEmpty()) {
                offlineRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(offlineRemembered);
            }
            MutableState offlineExpandedState = (MutableState)offlineRemembered;
            composer.endReplaceGroup();
            // Only top padding, the section spacing, is set here. This modifier is reused for both
            // animated content boxes and for the offline button, which puts a gap above each of
            // them.
            Modifier sectionModifier = PaddingKt.padding(Modifier.Companion, 0f, ThemeTokens.Spacing.INSTANCE.getSectionSpacing(), 0f, 0f, 13, null);
            // One tween is built from the shared section animation's duration and easing, with no
            // delay. Expand and shrink both use it, so opening and closing take the same time.
            FiniteAnimationSpec animationSpec = AnimationSpecKt.tween(HelpSectionKt.getSectionAnimation().getDurationMillis(), 0, HelpSectionKt.getSectionAnimation().getEasing(), 2, null);
            EnterTransition enterTransition = EnterExitTransitionKt.expandVertically(animationSpec, null, false, null, 14, null);
            ExitTransition exitTransition = EnterExitTransitionKt.shrinkVertically(animationSpec, null, false, null, 14, null);
            // The body lambda captures the locals above. HelpSection decides when it is invoked.
            HelpSectionKt.HelpSection(currentModifier, icon, title, isEnabled, ComposableLambdas.remember(769371423, true, new Function2() {
                        // Writing the inverted value into the MutableState makes every composable
                        // that read it recompose, which includes the button's expanded flag and
                        // the AnimatedVisibility below.
                        public static final Unit toggleOnlineSection(MutableState onlineState) {
                            HelpSectionContentOnlineOfflineKt.setOnlineSectionExpanded(onlineState, !HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState));
                            return Unit.INSTANCE;
                        }

                        public static final Unit toggleOfflineSection(MutableState offlineState) {
                            HelpSectionContentOnlineOfflineKt.setOfflineSectionExpanded(offlineState, !HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState));
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer innerComposer, int innerChanged) {
                            // The body is skipped only when its own flags are exactly 2 and the
                            // composer allows skipping.
                            if((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                            }
                            else {
                                if(ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(769371423, innerChanged, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline.<anonymous> (HelpSectionContentOnlineOffline.kt:70)");
                                }

                                Modifier.Companion modifierCompanion = Modifier.Companion;
                                // The column fills the available width and adds the section
                                // spacing as bottom padding, below the offline part.
                                Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 0f, 1, null), 0f, 0f, 0f, ThemeTokens.Spacing.INSTANCE.getSectionSpacing(), 7, null);
                                String onlineText = onlineSectionButtonText;
                                EnterTransition enter = enterTransition;
                                ExitTransition exit = exitTransition;
                                Modifier sectionPadding = sectionModifier;
                                String offlineText = offlineSectionButtonText;
                                MutableState onlineState = onlineExpandedState;
                                Function2 onlineContent = onlineSectionContent;
                                MutableState offlineState = offlineExpandedState;
                                Function2 offlineContent = offlineSectionContent;
                                // The column stacks its children from the top and aligns them to
                                // the start edge.
                                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(innerComposer, 0);
                                CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                                Modifier materializedModifier = ComposedModifierKt.materializeModifier(innerComposer, columnModifier);
                                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                                Function0 nodeFactory = nodeCompanion.getConstructor();
                                // Emitting a layout node requires an applier. Without one the
                                // library call reports an invalid applier.
                                if(innerComposer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }

                                innerComposer.startReusableNode();
                                // On first composition a new layout node is created. On later
                                // passes the existing node at this position is reused.
                                if(innerComposer.getInserting()) {
                                    innerComposer.createNode(nodeFactory);
                                }
                                else {
                                    innerComposer.useNode();
                                }

                                Composer updater = Updater.constructorImpl(innerComposer);
                                Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                                Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                                Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                                // The composite key hash is pushed to the node only when the node
                                // is new or the remembered hash differs, which avoids a redundant
                                // update on every recomposition.
                                if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                    updater.updateRememberedValue(compositeKeyHash);
                                    updater.apply(compositeKeyHash, setCompositeKeyHash);
                                }

                                Updater.setImpl(updater, materializedModifier, nodeCompanion.getSetModifier());
                                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                                Modifier buttonModifier = SizeKt.fillMaxWidth(modifierCompanion, 0f, 1, null);
                                // Reading the state here during composition subscribes this body
                                // to it, so a toggle recomposes the button with the new expanded
                                // flag.
                                boolean onlineExpanded = HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState);
                                int onlineIcon = DrawableResources2.ic_online_section;
                                // The click lambda is remembered without keys and built only once.
                                // That is enough because the captured onlineState is itself a
                                // remembered object that stays the same.
                                innerComposer.startReplaceGroup(832763110);
                                Object onlineToggle = innerComposer.rememberedValue();
                                if(onlineToggle == Composer.Companion.getEmpty()) {
                                    onlineToggle = (Function0)() -> toggleOnlineSection(onlineState);
                                    innerComposer.updateRememberedValue(onlineToggle);
                                }

                                Function0 onOnlineClick = (Function0)onlineToggle;
                                innerComposer.endReplaceGroup();
                                FaqSectionButtonKt.FaqSectionButton(buttonModifier, onlineExpanded, onlineIcon, onlineText, onOnlineClick, innerComposer, 24582);
                                // Visibility follows the same online state. The content is wrapped
                                // in OnlineSectionVisibilityContent, which places it in a Box with
                                // the top-padded section modifier.
                                AnimatedVisibilityKt.AnimatedVisibility(columnScope, HelpSectionContentOnlineOfflineKt.isOnlineSectionExpanded(onlineState), null, enter, exit, null, ComposableLambdas.remember(-1297115539, true, new OnlineSectionVisibilityContent(sectionPadding, onlineContent), innerComposer, 54), innerComposer, 1600518, 18);
                                boolean offlineExpanded = HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState);
                                int offlineIcon = DrawableResources2.ic_offline_section;
                                innerComposer.startReplaceGroup(832782568);
                                Object offlineToggle = innerComposer.rememberedValue();
                                if(offlineToggle == Composer.Companion.getEmpty()) {
                                    offlineToggle = (Function0)() -> toggleOfflineSection(offlineState);
                                    innerComposer.updateRememberedValue(offlineToggle);
                                }

                                Function0 onOfflineClick = (Function0)offlineToggle;
                                innerComposer.endReplaceGroup();
                                // Unlike the online button, which gets plain fillMaxWidth, the
                                // offline button gets sectionModifier, so it has top spacing and
                                // no fillMaxWidth of its own.
                                FaqSectionButtonKt.FaqSectionButton(sectionPadding, offlineExpanded, offlineIcon, offlineText, onOfflineClick, innerComposer, 24582);
                                AnimatedVisibilityKt.AnimatedVisibility(columnScope, HelpSectionContentOnlineOfflineKt.isOfflineSectionExpanded(offlineState), null, enter, exit, null, ComposableLambdas.remember(2087082788, true, new OfflineSectionVisibilityContent(sectionPadding, offlineContent), innerComposer, 54), innerComposer, 1600518, 18);
                                innerComposer.endNode();
                                if(ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object innerComposer, Object innerChanged) {
                            this.invoke(((Composer)innerComposer), ((Number)innerChanged).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54), composer, dirty & 0xE | 0x6000 | dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1C00, 0);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means the runtime may later rerun this function on its own. The lambda
        // captures the final modifier and the original flags for that rerun.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            Modifier finalModifier = currentModifier;
            scope.updateScope((nextComposer, nextChanged) -> HelpSectionContentOnlineOfflineKt.renderHelpSectionContent(finalModifier, title, icon, isEnabled, onlineSectionButtonText, offlineSectionButtonText, onlineSectionContent, offlineSectionContent, changed, defaults, (Composer)nextComposer, (Integer)nextChanged));
        }
    }

    /**
     * The state must hold a Boolean. Any other value fails the cast. The offline accessors below
     * behave the same way, and the name only tells which state the caller passes.
     */
    public static final boolean isOnlineSectionExpanded(MutableState state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    public static final void setOnlineSectionExpanded(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean isOfflineSectionExpanded(MutableState state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    public static final void setOfflineSectionExpanded(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final Unit renderHelpSectionContent(Modifier modifier, String title, HelpTopic icon, boolean isEnabled, String onlineSectionButtonText, String offlineSectionButtonText, Function2 onlineSectionContent, Function2 offlineSectionContent, int changed, int defaults, Composer composer, int nextChanged) {
        // `changed | 1` sets bit 0, which the skip test at 93 requires to be clear, so a restart
        // always recomposes the body instead of skipping it.
        HelpSectionContentOnlineOfflineKt.HelpSectionContentOnlineOffline(modifier, title, icon, isEnabled, onlineSectionButtonText, offlineSectionButtonText, onlineSectionContent, offlineSectionContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
