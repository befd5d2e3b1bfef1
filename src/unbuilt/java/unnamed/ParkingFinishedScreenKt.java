package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Chooses one of three screens: the finished screen, then the timeout screen, then a screen picked
 * by parking status.
 */
public abstract class ParkingFinishedScreenKt {
    public static final void ParkingFinishedScreen(final Modifier modifier, final ParkingViewModel viewModel, Composer composer, final int i) {
        Intrinsics.h(modifier, "modifier");
        Intrinsics.h(viewModel, "viewModel");
        Composer groupComposer = composer.p(-1075191645);
        // Bits 1-2 carry the modifier's change state. They are computed here only when the caller
        // sent none: 4 means changed, 2 means unchanged.
        int i2 = (i & 6) == 0 ? (groupComposer.Q(modifier) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            // Bits 4-5 carry the viewModel's change state in the same way: 32 means changed, 16
            // means unchanged.
            i2 |= groupComposer.k(viewModel) ? 32 : 16;
        }
        // 19 masks bit 0 and the low bit of each parameter pair. 18 = 2 + 16 means both parameters
        // are unchanged and no forced run was asked for, so the body is skipped if the composer
        // allows it.
        if ((i2 & 19) == 18 && groupComposer.s()) {
            groupComposer.z();
        } else {
            if (ComposerTracing.H()) {
                ComposerTracing.Q(-1075191645, i2, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.ParkingFinishedScreen (ParkingFinishedScreen.kt:31)");
            }
            final State flagState = StateFactory.collectAsState(viewModel.getFlagState(), null, groupComposer, 0, 1);
            final State parkingState = StateFactory.collectAsState(viewModel.getParkingState(), null, groupComposer, 0, 1);
            State finishedState = StateFactory.collectAsState(viewModel.getFinishedState(), null, groupComposer, 0, 1);
            State timeoutState = StateFactory.collectAsState(viewModel.getTimeoutState(), null, groupComposer, 0, 1);
            // A finished state wins over a timeout, and a timeout wins over the status switch.
            // Reordering these checks changes which screen shows.
            if (unboxIsFinished(finishedState)) {
                groupComposer.R(-1688358593);
                // A null value here throws on unboxing.
                boolean flag = unboxBoolean(flagState);
                groupComposer.R(-608647853);
                boolean changed = groupComposer.k(viewModel);
                Object remembered = groupComposer.f();
                // The close callback is rebuilt only when the viewModel changes or nothing is
                // stored yet. This keeps the same instance across recompositions.
                if (changed || remembered == Composer.Companion.a()) {
                    remembered = new CloseRpaModule(viewModel);
                    groupComposer.H(remembered);
                }
                groupComposer.G();
                // i2 & 14 passes on only the modifier's change bits.
                RpaModuleScreen.show(modifier, flag, (ClickAction) ((FunctionDescriptor) remembered), groupComposer, i2 & 14);
                groupComposer.G();
            } else if (Intrinsics.c(unboxToolbarState(timeoutState), Interruptions.Expiration.Timeout.INSTANCE)) {
                groupComposer.R(-1688079376);
                // The toolbar title follows the parking status, so pull-out and park-in timeouts
                // are titled differently.
                String title = toToolbarTitle(unboxParkingState(parkingState), groupComposer, 0);
                boolean flag2 = unboxBoolean(flagState);
                groupComposer.R(-608636397);
                boolean changed2 = groupComposer.k(viewModel);
                Object remembered2 = groupComposer.f();
                if (changed2 || remembered2 == Composer.Companion.a()) {
                    remembered2 = new CloseRpaModule(viewModel);
                    groupComposer.H(remembered2);
                }
                groupComposer.G();
                TimeoutFinishedScreenKt.VariantTimeoutFinishedScreen(modifier, title, flag2, (ClickAction) ((FunctionDescriptor) remembered2), groupComposer, i2 & 14);
                groupComposer.G();
            } else {
                groupComposer.R(-1687764602);
                ParkingManeuverStatus status = unboxParkingState(parkingState);
                switch (status) {
                    case PARKING_IN:
                    case TRAINED_PARKING_IN:
                        groupComposer.R(-1687629256);
                        boolean flag3 = unboxBoolean(flagState);
                        groupComposer.R(-608621645);
                        boolean changed3 = groupComposer.k(viewModel);
                        Object remembered3 = groupComposer.f();
                        if (changed3 || remembered3 == Composer.Companion.a()) {
                            remembered3 = new CloseRpaModule(viewModel);
                            groupComposer.H(remembered3);
                        }
                        groupComposer.G();
                        // i2 & 126 passes on the change bits of both modifier and viewModel,
                        // because this screen also receives the viewModel.
                        VariantParkingFinishedScreenKt.variantParkingFinishedScreen(modifier, viewModel, flag3, (ClickAction) ((FunctionDescriptor) remembered3), groupComposer, i2 & 126);
                        groupComposer.G();
                        break;
                    case PARKING_OUT:
                    case TRAINED_PARKING_OUT:
                    // INIT is shown with the pull-out screen, like the parking-out statuses.
                    case INIT:
                        groupComposer.R(-1687172409);
                        boolean flag4 = unboxBoolean(flagState);
                        groupComposer.R(-608608365);
                        boolean changed4 = groupComposer.k(viewModel);
                        Object remembered4 = groupComposer.f();
                        if (changed4 || remembered4 == Composer.Companion.a()) {
                            remembered4 = new CloseRpaModule(viewModel);
                            groupComposer.H(remembered4);
                        }
                        groupComposer.G();
                        RpaPullOutScreen.show(modifier, flag4, (ClickAction) ((FunctionDescriptor) remembered4), groupComposer, i2 & 14);
                        groupComposer.G();
                        break;
                    // Any status not listed above closes the open group and throws.
                    default:
                        groupComposer.R(-608632924);
                        groupComposer.G();
                        throw new NoWhenBranchMatchedException();
                }
                groupComposer.G();
            }
            if (ComposerTracing.H()) {
                ComposerTracing.P();
            }
        }
        // A non-null scope re-runs this function on recomposition with the original flags.
        ScopeUpdate scopeUpdate = groupComposer.w();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((nextComposer, changedFlags) -> ParkingFinishedScreenKt.ParkingFinishedScreenRecompose(modifier, viewModel, i, (Composer) nextComposer, (Integer) changedFlags));
        }
    }

    public static final boolean unboxBoolean(State state) {
        return (Boolean) state.getValue();
    }

    public static final ParkingManeuverStatus unboxParkingState(State state) {
        return (ParkingManeuverStatus) state.getValue();
    }

    public static final boolean unboxIsFinished(State state) {
        return (Boolean) state.getValue();
    }

    public static final Interruptions.Expiration unboxToolbarState(State state) {
        return (Interruptions.Expiration) state.getValue();
    }

    // Bound reference to ParkingViewModel.closeRPAModule used as the close callback
    static final class CloseRpaModule extends FunctionReferenceImpl implements ClickAction {
        CloseRpaModule(ParkingViewModel parkingViewModel) {
            super(0, parkingViewModel, ParkingViewModel.class, "closeRPAModule", "closeRPAModule()V", 0);
        }

        @Override
        public Object invoke() {
            invokeTarget();
            return KotlinUnit.INSTANCE;
        }

        public final void invokeTarget() {
            ((ParkingViewModel) this.receiver).closeRPAModule();
        }
    }

    public static final KotlinUnit ParkingFinishedScreenRecompose(Modifier modifier, ParkingViewModel parkingViewModel, int i, Composer composer, int i2) {
        // i | 1 sets bit 0, which forces the body to run on recomposition instead of being
        // skipped.
        ParkingFinishedScreen(modifier, parkingViewModel, composer, ChangedFlagsKt.updateChangedFlags(i | 1));
        return KotlinUnit.INSTANCE;
    }

    /**
     * Maps the parking status to a toolbar title resource. It uses the same grouping as the status
     * switch in ParkingFinishedScreen.
     */
    public static final String toToolbarTitle(ParkingManeuverStatus parkingManeuverStatus, Composer composer, int i) {
        composer.R(15392936);
        if (ComposerTracing.H()) {
            ComposerTracing.Q(15392936, i, -1, "technology.cariad.cat.remoteparkassist.vwplugin.screens.parkingfinished.toToolbarTitle (ParkingFinishedScreen.kt:82)");
        }
        String string;
        switch (parkingManeuverStatus) {
            case PARKING_IN:
            case TRAINED_PARKING_IN:
                composer.R(-431497496);
                string = StringResources.getString("parking_finished_title", composer, 6);
                composer.G();
                break;
            case PARKING_OUT:
            case TRAINED_PARKING_OUT:
            case INIT:
                composer.R(-431491576);
                string = StringResources.getString("pullout_finished_title", composer, 6);
                composer.G();
                break;
            // A status outside the listed cases closes its group and throws, so no title is
            // returned.
            default:
                composer.R(-431500653);
                composer.G();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerTracing.H()) {
            ComposerTracing.P();
        }
        composer.G();
        return string;
    }
}
