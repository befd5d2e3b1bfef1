/*
 * Compose composables for a context menu. ContextMenuArea emits one layout node with a top-start
 * box measure policy, adds the context-menu gesture to its modifier when enabled, composes
 * content, then composes ContextMenu inside the same node. ContextMenu shows the menu through
 * ContextMenuImpl.show only while the state's status is Active. It remembers a position offset
 * that is rebuilt when the status changes. Both functions follow Compose's restart-group protocol:
 * changed carries the caller's per-parameter change bits, defaults marks omitted parameters, and
 * each run registers a lambda that reruns the function with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public abstract class ContextMenus {
   public static final void ContextMenu(ContextMenuState state, ClickAction onDismissRequest, Modifier modifier, Function1 onItemClick, Composer parentComposer, int changed, int defaults) {
      Composer composer = parentComposer.startRestartGroup(645832757);
      int dirty;
      // Bit 0 is the force flag, and each parameter owns the next 3-bit slot: state bits 1-3,
      // onDismissRequest 4-6, modifier 7-9, onItemClick 10-12. A defaulted parameter gets both low
      // bits of its slot set. If the caller left a slot zero, the composer compares with the last
      // value and writes 4 (changed) or 2 (same) shifted into the slot, for example 32 or 16 for
      // onDismissRequest.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      if (modifierDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onItemClick) ? 2048 : 1024;
      }

      // 0x493 selects the force bit and the "same" bit of all four slots. 1170 (0x492) means every
      // parameter is same or defaulted and force is clear, and only then may the composer skip.
      // Restart lambdas pass changed | 1, so a restarted call never skips.
      if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are applied only in the executed branch, after dirty was computed from the raw
         // arguments.
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(645832757, dirty, -1, "androidx.compose.foundation.contextmenu.ContextMenu (ContextMenuArea.android.kt:63)");
         }

         ContextMenuState.Status status = state.getStatus();
         // For an inactive status, the group ends early but a restart lambda is still registered,
         // so recomposing this scope reruns the function and can reach the Active branch.
         if (!(status instanceof ContextMenuState.Status.Active)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
               Modifier restartModifier = modifier;
               final class InactiveRestart extends Lambda implements Function2 {
                  public InactiveRestart() {
                     super(2);
                  }

                  public final void invoke(Composer restartComposer, int force) {
                     ContextMenus.ContextMenu(state, onDismissRequest, restartModifier, onItemClick, restartComposer, ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
                  }

                  @Override
                  public Object invoke(Object composerArg, Object forceArg) {
                     invoke((Composer)composerArg, ((Number)forceArg).intValue());
                     return Unit.INSTANCE;
                  }
               }
               scope.updateScope(new InactiveRestart());
            }
            return;
         }

         // The offset is rebuilt only when the status object changed or nothing is remembered yet;
         // otherwise the remembered PaddingOffset is reused across recompositions.
         boolean statusChanged = composer.changed(status);
         Object remembered = composer.rememberedValue();
         if (statusChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new PaddingOffset(IntOffset.of(((ContextMenuState.Status.Active)status).getPosition()), null);
            composer.updateRememberedValue(remembered);
         }

         // dirty & 0x1ff0 keeps the slots of onDismissRequest, modifier and onItemClick, which
         // hold the same positions in show's parameters; the offset slot and force bit are left
         // zero.
         ContextMenuImpl.show((PaddingOffset)remembered, onDismissRequest, modifier, onItemClick, composer, dirty & 0x1ff0, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Shared exit for the skipped and Active paths; the restart lambda captures the modifier
      // after any default was applied.
      Modifier restartModifier = modifier;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final class ContextMenuRestart extends Lambda implements Function2 {
            public ContextMenuRestart() {
               super(2);
            }

            public final void invoke(Composer restartComposer, int force) {
               ContextMenus.ContextMenu(state, onDismissRequest, restartModifier, onItemClick, restartComposer, ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((Composer)composerArg, ((Number)forceArg).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new ContextMenuRestart());
      }
   }

   /**
    * The slots follow this parameter order: state, onDismissRequest, onItemClick, modifier,
    * enabled, content. So enabled uses bits 13-15 and content bits 16-18.
    */
   public static final void ContextMenuArea(ContextMenuState state, ClickAction onDismissRequest, Function1 onItemClick, Modifier modifier, boolean enabled, Function2 content, Composer parentComposer, int changed, int defaults) {
      int dirty = changed;
      Composer composer = parentComposer.startRestartGroup(-84584070);
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onDismissRequest) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onItemClick) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         currentModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         currentModifier = modifier;
      }

      int enabledDefault = defaults & 0x10;
      if (enabledDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(enabled) ? 16384 : 8192;
      }

      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changedInstance(content) ? 131072 : 65536;
      }

      // 0x12493 selects the force bit and the "same" bit of all six slots. 74898 (0x12492) is the
      // value when every parameter is unchanged or defaulted and force is clear.
      if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         if (enabledDefault != 0) {
            enabled = true;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-84584070, dirty, -1, "androidx.compose.foundation.contextmenu.ContextMenuArea (ContextMenuArea.android.kt:44)");
         }

         // When disabled, the modifier passes through unchanged and no gesture opens the menu from
         // here, but ContextMenu is still composed and follows the state.
         Modifier gestureModifier = enabled ? ContextMenuModifiers.withContextMenuGesture(currentModifier, state) : currentModifier;
         MeasurePolicy measurePolicy = BoxMeasurePolicy.create(Alignment.Companion.getTopStart(), true);
         int keyHash = ComposersKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(composer, gestureModifier);
         ComposeUiNode.Companion factory = ComposeUiNode.Companion;
         ClickAction constructor = factory.getConstructor();
         if (composer.getApplier() == null) {
            ComposersKt.invalidApplier();
         }

         composer.startReusableNode();
         // A new node is created on first composition; recompositions reuse the existing node.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.from(composer);
         Updater.set(updater, measurePolicy, factory.getSetMeasurePolicy());
         Updater.set(updater, localMap, factory.getSetCompositionLocalMap());
         Function2 setBlock = factory.getSetBlock();
         // The composite key hash is written to the node only while inserting or when it differs
         // from the remembered hash.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setBlock);
         }

         Updater.set(updater, materialized, factory.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // Content's slot (bits 16-18) is shifted down by 15 and masked with 0xe, so it becomes
         // slot 0 of content's own changed value.
         content.invoke(composer, dirty >> 15 & 0xe);
         // Builds ContextMenu's changed value. dirty & 0x7e keeps state and onDismissRequest in
         // slots 0-1, and dirty << 3 & 0x1c00 moves onItemClick from bits 7-9 to bits 10-12.
         // Passing null with defaults 4 marks modifier as omitted, so ContextMenu uses
         // Modifier.Companion.
         ContextMenu(state, onDismissRequest, null, onItemClick, composer, dirty & 0x7e | dirty << 3 & 0x1c00, 4);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Captured after defaults were applied, so a restart passes the resolved modifier and
         // enabled values.
         Modifier restartModifier = currentModifier;
         boolean restartEnabled = enabled;
         final class ContextMenuAreaRestart extends Lambda implements Function2 {
            public ContextMenuAreaRestart() {
               super(2);
            }

            public final void invoke(Composer restartComposer, int force) {
               ContextMenus.ContextMenuArea(state, onDismissRequest, onItemClick, restartModifier, restartEnabled, content, restartComposer, ChangedFlagsKt.updateChangedFlags(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               invoke((Composer)composerArg, ((Number)forceArg).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new ContextMenuAreaRestart());
      }
   }
}
