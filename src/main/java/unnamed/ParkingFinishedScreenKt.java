/*
 * Chooses which end-of-parking screen to show from four view-model flows. Each flow is collected
 * into Compose State, so a new value recomposes the screen. The loaded flag is checked first and
 * shows RpaModuleScreen. Otherwise a Timeout expiration from the result flow shows the timeout
 * screen, with a toolbar title from toToolbarTitle. Otherwise the maneuver status picks the
 * parking-in screen or the pull-out screen. Every branch passes the ready flag and a remembered
 * CloseRpaModule callback that calls the view model's closeRPAModule.
 * ParkingFinishedScreenRecompose reruns the screen with the same arguments when Compose restarts
 * its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParkingFinishedScreenKt {
    /**
     * Restartable composable. The int i carries the caller's change flags, three bits per
     * parameter, with modifier in the lowest group and viewModel in the next.
     */
    public static final void ParkingFinishedScreen(final Modifier modifier, final ParkingViewModel viewModel, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer groupComposer = composer.startRestartGroup(-1075191645);
        // When the caller gave no information for modifier (bits 1 and 2 clear), compare it with
        // the stored slot and record 4 if it changed or 2 if it did not.
        int i2 = (i & 6) == 0 ? (groupComposer.changed(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            // Same test for viewModel, one bit group higher: 32 means a different instance and 16
            // means the same one.
            i2 |= groupComposer.changedInstance(viewModel) ? 32 : 16;
        }
        // Mask 19 covers the force bit plus the two "unchanged" bits, and 18 means both parameters
        // are unchanged and nothing forces a run. For example, i = 0 with an equal modifier and
        // the same view model gives 2 | 16 = 18, so the body is skipped while the composer allows
        // skipping.
        if ((i2 & 19) == 18 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075191645, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.ParkingFinishedScreen (ParkingFinishedScreen.kt:31)");
            }
            final State flagState = SnapshotStateKt.collectAsState(viewModel.getReadyFlow(), null, groupComposer, 0, 1);
            final State parkingState = SnapshotStateKt.collectAsState(viewModel.getStatusFlow(), null, groupComposer, 0, 1);
            State finishedState = SnapshotStateKt.collectAsState(viewModel.getLoadedFlow(), null, groupComposer, 0, 1);
            State timeoutState = SnapshotStateKt.collectAsState(viewModel.getResultFlow(), null, groupComposer, 0, 1);
            // The checks run in this order, so a true loaded value hides any timeout and any
            // status.
            if (unboxIsFinished(finishedState)) {
                groupComposer.startReplaceGroup(-1688358593);
                boolean flag = unboxBoolean(flagState);
                groupComposer.startReplaceGroup(-608647853);
                boolean changed = groupComposer.changedInstance(viewModel);
                Object remembered = groupComposer.rememberedValue();
                // The callback is remembered and keyed on the viewModel instance. A new
                // CloseRpaModule is built only on first composition or when a different view model
                // arrives, so the child receives a stable lambda across recompositions.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new CloseRpaModule(viewModel);
                    groupComposer.updateRememberedValue(remembered);
                }
                groupComposer.endReplaceGroup();
                // i2 & 14 forwards only the modifier's change bits, because modifier is the only
                // parameter passed on unchanged.
                RpaModuleScreen.show(modifier, flag, (Function0) remembered, groupComposer, i2 & 14);
                groupComposer.endReplaceGroup();
            } else if (Intrinsics.areEqual(unboxToolbarState(timeoutState), Interruptions.Expiration.Timeout.INSTANCE)) {
                groupComposer.startReplaceGroup(-1688079376);
                // The timeout screen's title depends on whether the session was parking in or
                // pulling out.
                String title = toToolbarTitle(unboxParkingState(parkingState), groupComposer, 0);
                boolean flag2 = unboxBoolean(flagState);
                groupComposer.startReplaceGroup(-608636397);
                boolean changed2 = groupComposer.changedInstance(viewModel);
                Object remembered2 = groupComposer.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new CloseRpaModule(viewModel);
                    groupComposer.updateRememberedValue(remembered2);
                }
                groupComposer.endReplaceGroup();
                TimeoutFinishedScreenKt.VariantTimeoutFinishedScreen(modifier, title, flag2, (Function0) remembered2, groupComposer, i2 & 14);
                groupComposer.endReplaceGroup();
            } else {
                groupComposer.startReplaceGroup(-1687764602);
                // Each maneuver status maps to one of two screens, each inside its own replace
                // group so their slots never collide.
                ParkingManeuverStatus status = unboxParkingState(parkingState);
                switch (status) {
                    case PARKING_IN:
                    case TRAINED_PARKING_IN:
                        groupComposer.startReplaceGroup(-1687629256);
                        boolean flag3 = unboxBoolean(flagState);
                        groupComposer.startReplaceGroup(-608621645);
                        boolean changed3 = groupComposer.changedInstance(viewModel);
                        Object remembered3 = groupComposer.rememberedValue();
                        if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                            remembered3 = new CloseRpaModule(viewModel);
                            groupComposer.updateRememberedValue(remembered3);
                        }
                        groupComposer.endReplaceGroup();
                        // Mask 126 forwards the change bits of both modifier and viewModel,
                        // because this screen receives both.
                        VariantParkingFinishedScreenKt.VariantParkingFinishedScreen(modifier, viewModel, flag3, (Function0) remembered3, groupComposer, i2 & 126);
                        groupComposer.endReplaceGroup();
                        break;
                    case PARKING_OUT:
                    case TRAINED_PARKING_OUT:
                    // INIT is grouped with the pull-out statuses and gets the same screen.
                    case INIT:
                        groupComposer.startReplaceGroup(-1687172409);
                        boolean flag4 = unboxBoolean(flagState);
                        groupComposer.startReplaceGroup(-608608365);
                        boolean changed4 = groupComposer.changedInstance(viewModel);
                        Object remembered4 = groupComposer.rememberedValue();
                        if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                            remembered4 = new CloseRpaModule(viewModel);
                            groupComposer.updateRememberedValue(remembered4);
                        }
                        groupComposer.endReplaceGroup();
                        RpaPullOutScreen.show(modifier, flag4, (Function0) remembered4, groupComposer, i2 & 14);
                        groupComposer.endReplaceGroup();
                        break;
                    default:
                        groupComposer.startReplaceGroup(-608632924);
                        groupComposer.endReplaceGroup();
                        // A status outside the listed constants opens and closes an empty group,
                        // keeping group nesting balanced, then throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
                groupComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means Compose may restart this group later. It is given a lambda that
        // reruns the function with the original arguments and flags.
        ScopeUpdateScope scopeUpdate = groupComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((nextComposer, changedFlags) -> ParkingFinishedScreenKt.ParkingFinishedScreenRecompose(modifier, viewModel, i, (Composer) nextComposer, (Integer) changedFlags));
        }
    }

    /**
     * Casts and unboxes the state value, so a null Boolean would throw NullPointerException.
     * unboxIsFinished below does the same.
     */
    public static final boolean unboxBoolean(State state) {
        return (Boolean) state.getValue();
    }

    public static final ParkingManeuverStatus unboxParkingState(State state) {
        return (ParkingManeuverStatus) state.getValue();
    }

    public static final boolean unboxIsFinished(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Only casts, so a null expiration stays null and fails the Timeout comparison.
     */
    public static final Interruptions.Expiration unboxToolbarState(State state) {
        return (Interruptions.Expiration) state.getValue();
    }

    // Bound reference to ParkingViewModel.closeRPAModule used as the close callback
    static final class CloseRpaModule extends FunctionReferenceImpl implements Function0 {
        /**
         * Builds a bound reference of arity 0 with the view model as receiver. The name and
         * signature strings identify closeRPAModule as a no-argument void method.
         */
        CloseRpaModule(ParkingViewModel parkingViewModel) {
            super(0, parkingViewModel, ParkingViewModel.class, "closeRPAModule", "closeRPAModule()V", 0);
        }

        @Override
        public Object invoke() {
            // Satisfies Function0 by calling the target and returning Unit.
            invokeTarget();
            return Unit.INSTANCE;
        }

        public final void invokeTarget() {
            ((ParkingViewModel) this.receiver).closeRPAModule();
        }
    }

    public static final Unit ParkingFinishedScreenRecompose(Modifier modifier, ParkingViewModel parkingViewModel, int i, Composer composer, int i2) {
        // ORing in 1 sets the force bit that the skip test checks, so the rerun always executes
        // the body. updateChangedFlags adapts the flags for the restart.
        ParkingFinishedScreen(modifier, parkingViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Maps a maneuver status to a title resource. PARKING_IN and TRAINED_PARKING_IN give
     * parking_finished_title; the pull-out statuses and INIT give pullout_finished_title.
     */
    public static final String toToolbarTitle(ParkingManeuverStatus parkingManeuverStatus, Composer composer, int i) {
        composer.startReplaceGroup(15392936);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15392936, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.toToolbarTitle (ParkingFinishedScreen.kt:82)");
        }
        String string;
        switch (parkingManeuverStatus) {
            case PARKING_IN:
            case TRAINED_PARKING_IN:
                composer.startReplaceGroup(-431497496);
                string = StringResources.stringResource("parking_finished_title", composer, 6);
                composer.endReplaceGroup();
                break;
            case PARKING_OUT:
            case TRAINED_PARKING_OUT:
            case INIT:
                composer.startReplaceGroup(-431491576);
                string = StringResources.stringResource("pullout_finished_title", composer, 6);
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-431500653);
                composer.endReplaceGroup();
                // Unlisted statuses close an empty group before throwing, as in
                // ParkingFinishedScreen.
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The replace group opened at the start must be closed before returning the string.
        composer.endReplaceGroup();
        return string;
    }
}
