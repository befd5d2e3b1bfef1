/*
 * A composable that hosts a lazily measured layout. It remembers one item content factory and one
 * subcompose layout state. When a LazyLayoutState is given, a disposable effect installs and later
 * clears that state's item provider. Measuring is handed to the caller's policy through a
 * delegating scope. The outer function checks its four arguments against the composer's record to
 * decide whether to skip, and at the end registers a restart lambda that re-runs it with the same
 * arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class LazyLayoutKt {
   /**
    * $changed carries three bits per argument from bit 1 up (masks 6, 48, 384, 3072 for the four
    * arguments), and $default has one bit per argument (1, 2, 4, 8) that marks it as defaulted.
    */
   public static final void LazyLayout(Function0 itemProviderFactory, Modifier modifier, LazyLayoutState state, Function2 measurePolicy, Composer composer, int $changed, int $default) {
      Composer restartComposer = composer.startRestartGroup(2002163445);
      int $dirty = $changed;
      // A defaulted argument is marked with both of its bits (6), which the skip test below counts
      // as unchanged.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // When the caller gave no information, the composer is asked: 4 means changed, 2 means
         // the same as last time.
         $dirty = (restartComposer.changedInstance(itemProviderFactory) ? 4 : 2) | $changed;
      }

      int changedBits;
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         changedBits = restartComposer.changed(modifier) ? 32 : 16;
         $dirty |= changedBits;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         changedBits = (restartComposer.changed(state) ? 256 : 128) | $dirty;
         $dirty = changedBits;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= restartComposer.changedInstance(measurePolicy) ? 2048 : 1024;
      }

      // 1171 selects bit 0 and the low bit of each argument's pair, so it equals 1170 only when
      // bit 0 is clear and all four arguments read as same or defaulted; e.g. dirty 2|16|128|1024
      // = 1170 skips if the composer allows skipping.
      if (($dirty & 1171) == 1170 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         // Defaults are applied only when the body runs; a skipped call never reads modifier or
         // state.
         if (($default & 2) != 0) {
            modifier = Modifier.Companion;
         }

         if (($default & 4) != 0) {
            state = null;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2002163445, $dirty, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:78)");
         }

         // Keeping the factory in updated state lets the once-created ItemProviderLambda always
         // reach the newest factory.
         State itemProviderState = StateCollector.rememberUpdatedState(itemProviderFactory, restartComposer, $dirty & 14);
         LazyLayoutState currentState = state;
         Modifier currentModifier = modifier;

         final class LayoutContent extends Lambda implements Function3 {
            public LayoutContent() {
               super(3);
            }

            public final void invoke(ItemRenderer itemRenderer, Composer contentComposer, int changed) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1488997347, changed, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:82)");
               }

               State providerState = itemProviderState;
               Object rememberedFactory = contentComposer.rememberedValue();
               Composer.Companion companion = Composer.Companion;
               // Created only when this slot is empty, so later recompositions reuse the same
               // factory object.
               if (rememberedFactory == companion.getEmpty()) {
                  rememberedFactory = new ItemContentFactory(itemRenderer, new ItemProviderLambda(providerState));
                  contentComposer.updateRememberedValue(rememberedFactory);
               }

               final ItemContentFactory itemContentFactory = (ItemContentFactory) rememberedFactory;
               Object rememberedLayoutState = contentComposer.rememberedValue();
               if (rememberedLayoutState == companion.getEmpty()) {
                  // The layout state is remembered once, with a reuse policy built from that same
                  // factory.
                  rememberedLayoutState = new SubcomposeLayoutState(new LazyLayoutReusePolicy(itemContentFactory));
                  contentComposer.updateRememberedValue(rememberedLayoutState);
               }

               final SubcomposeLayoutState subcomposeLayoutState = (SubcomposeLayoutState) rememberedLayoutState;
               // Prefetch wiring runs only when a state was given; each branch opens its own keyed
               // group, so remembered values from one path are never read by the other.
               if (currentState != null) {
                  contentComposer.startReplaceGroup(205264983);
                  LayoutScope scope = currentState.getScope();
                  // Uses the state's own scope when it has one, otherwise a remembered default
                  // scope, each under a different group key.
                  if (scope == null) {
                     contentComposer.startReplaceGroup(6622915);
                     scope = RememberDefaults.rememberDefaultScope(contentComposer, 0);
                  } else {
                     contentComposer.startReplaceGroup(6621830);
                  }

                  contentComposer.endReplaceGroup();
                  Object[] keys = {currentState, itemContentFactory, subcomposeLayoutState, scope};
                  // The non-short-circuit | makes every changed() call run and record its value;
                  // the effect object is rebuilt when any input changed or none was remembered.
                  boolean keysChanged = contentComposer.changed(currentState) | contentComposer.changedInstance(itemContentFactory) | contentComposer.changedInstance(subcomposeLayoutState) | contentComposer.changedInstance(scope);
                  LazyLayoutState effectState = currentState;
                  Object effect = contentComposer.rememberedValue();
                  if (keysChanged || effect == companion.getEmpty()) {
                     effect = new PrefetchEffect(effectState, itemContentFactory, subcomposeLayoutState, scope);
                     contentComposer.updateRememberedValue(effect);
                  }

                  // With these keys, a change disposes the old effect, which clears the state's
                  // item provider, before the new one installs a fresh holder.
                  EffectsKt.DisposableEffect(keys, (Function1) effect, contentComposer, 0);
                  contentComposer.endReplaceGroup();
               } else {
                  contentComposer.startReplaceGroup(205858881);
                  contentComposer.endReplaceGroup();
               }

               Modifier layoutModifier = androidx.compose.foundation.lazy.layout.c.b(currentModifier, currentState);
               // The measure lambda is rebuilt when the factory or the policy changes, so
               // SubcomposeLayout always measures with the current policy.
               boolean policyChanged = contentComposer.changed(itemContentFactory) | contentComposer.changed(measurePolicy);
               Function2 policy = measurePolicy;
               Object measure = contentComposer.rememberedValue();
               if (policyChanged || measure == companion.getEmpty()) {
                  measure = new MeasureLambda(itemContentFactory, policy);
                  contentComposer.updateRememberedValue(measure);
               }

               SubcomposeLayoutKt.SubcomposeLayout(subcomposeLayoutState, layoutModifier, (Function2) measure, contentComposer, SubcomposeLayoutState.$stable, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((ItemRenderer) o, (Composer) o1, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }

         // The body above runs as a remembered composable lambda inside
         // LazySaveableStateHolderProvider.
         LazySaveableStateHolderProviderKt.LazySaveableStateHolderProvider(ComposableLambdaKt.rememberComposableLambda(-1488997347, true, new LayoutContent(), restartComposer, 54), restartComposer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Hold modifier and state as they stand now, defaulted if the body ran, for the restart
      // call.
      Modifier restartModifier = modifier;
      LazyLayoutState restartState = state;
      ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
      if (updateScope != null) {
         final class RestartLambda extends Lambda implements Function2 {
            public RestartLambda() {
               super(2);
            }

            public final void invoke(Composer restartGroupComposer, int force) {
               // Re-runs with the same arguments; $changed | 1 sets bit 0, which the skip test
               // above needs to be clear.
               LazyLayoutKt.LazyLayout(itemProviderFactory, restartModifier, restartState, measurePolicy, restartGroupComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }

         updateScope.updateScope(new RestartLambda());
      }
   }

   /**
    * Undoes PrefetchEffect by clearing the state's item provider when the effect leaves
    * composition or its keys change.
    */
   public static final class PrefetchDisposal implements DisposableEffectResult {
      public final LazyLayoutState state;

      public PrefetchDisposal(LazyLayoutState state) {
         this.state = state;
      }

      @Override
      public void dispose() {
         state.setItemProvider(null);
      }
   }

   /**
    * Effect body: points the state at a holder of the current factory, layout state and scope, and
    * returns the disposal that clears it again.
    */
   public static final class PrefetchEffect extends Lambda implements Function1 {
      public final LazyLayoutState state;
      public final ItemContentFactory itemContentFactory;
      public final SubcomposeLayoutState subcomposeLayoutState;
      public final LayoutScope scope;

      public PrefetchEffect(LazyLayoutState state, ItemContentFactory itemContentFactory, SubcomposeLayoutState subcomposeLayoutState, LayoutScope scope) {
         super(1);
         this.state = state;
         this.itemContentFactory = itemContentFactory;
         this.subcomposeLayoutState = subcomposeLayoutState;
         this.scope = scope;
      }

      public final DisposableEffectResult invoke(DisposableEffectScope effectScope) {
         state.setItemProvider(new LazyLayoutItemsHolder(itemContentFactory, subcomposeLayoutState, scope));
         LazyLayoutState current = state;
         return new PrefetchDisposal(current);
      }

      @Override
      public Object invoke(Object o) {
         return invoke((DisposableEffectScope) o);
      }
   }

   /**
    * Measure step: wraps the subcompose scope with the item factory so that the caller's policy
    * measures through a scope tied to that factory.
    */
   public static final class MeasureLambda extends Lambda implements Function2 {
      public final ItemContentFactory itemContentFactory;
      public final Function2 measurePolicy;

      public MeasureLambda(ItemContentFactory itemContentFactory, Function2 measurePolicy) {
         super(2);
         this.itemContentFactory = itemContentFactory;
         this.measurePolicy = measurePolicy;
      }

      public final MeasureResult invoke(SubcomposeMeasureScope measureScope, long constraints) {
         DelegatingSlotScope delegatingScope = new DelegatingSlotScope(itemContentFactory, measureScope);
         return (MeasureResult) measurePolicy.invoke(delegatingScope, Constraints.a(constraints));
      }

      @Override
      public Object invoke(Object o, Object o1) {
         return invoke((SubcomposeMeasureScope) o, ((Constraints) o1).r());
      }
   }

   /**
    * Reads the current factory from state on every call and invokes it, so each call builds the
    * provider with the latest factory.
    */
   public static final class ItemProviderLambda extends Lambda implements Function0 {
      public final State itemProviderState;

      public ItemProviderLambda(State itemProviderState) {
         super(0);
         this.itemProviderState = itemProviderState;
      }

      @Override
      public final LazyLayoutItemProvider invoke() {
         return (LazyLayoutItemProvider) ((Function0) itemProviderState.getValue()).invoke();
      }
   }
}
