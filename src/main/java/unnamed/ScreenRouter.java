/*
 * Turns a screen state object into the presenter that drives that screen. map casts its argument
 * to PpeStateMachineBase and hands it to createPresenter, which picks a presenter by the state's
 * exact runtime class and builds it from the shared dependencies. Only the drive screen also gets
 * the trajectory configuration, and only the parking-finished screen gets values copied from the
 * state. State classes with no branch are logged and produce null.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScreenRouter implements ScreenStateMapper {
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public ScreenRouter(ParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.dependencies = dependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    @Override
    public ScreenController map(Transition2 screenState) {
        return createPresenter((PpeStateMachineBase) screenState);
    }

    public ScreenController createPresenter(PpeStateMachineBase stateHolder) {
        Intrinsics.checkNotNullParameter(stateHolder, "screenState");
        // Matching compares KClass objects for equality, so only the exact class counts: a
        // subclass of any listed state falls through to the error branch.
        KClass stateClass = Reflection.getOrCreateKotlinClass(stateHolder.getClass());
        ScreenController screenController = null;
        ParkingManeuverState parkingState = null;
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(UnlockStateMachine.class))) {
            return new TouchDiagnosisPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(VehicleStateMachine.class))) {
            // The timing values are treated as nanoseconds and converted to whole milliseconds,
            // truncating; for example 1,500,000,000 ns becomes 1500 ms.
            ActivationTimings timings = ActivationTimings.INSTANCE;
            return new DriveActivationPresenter(this.dependencies, new ActivationConfig(TimeUnit.NANOSECONDS.toMillis(timings.getStartDelay()), TimeUnit.NANOSECONDS.toMillis(timings.getEndDelay())));
        }
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(ActivationState.class))) {
            return new DrivePresenter(this.dependencies, this.trajectoryConfig);
        }
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(ValuesHolder.class))) {
            return new DriveCorrectionPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(ScenarioStateMachine.class))) {
            return new ScenarioSelectionPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(ParkingManeuverState.class))) {
            ParkingFinishedPresenter presenter = new ParkingFinishedPresenter(this.dependencies);
            // The class check above already guarantees this cast succeeds, but the status can
            // still be null and then falls back to INIT.
            if (stateHolder instanceof ParkingManeuverState) {
                parkingState = (ParkingManeuverState) stateHolder;
            }
            ParkingManeuverStatus driveMode;
            if (parkingState == null || (driveMode = parkingState.getParkingManeuverStatus()) == null) {
                driveMode = ParkingManeuverStatus.INIT;
            }
            presenter.setState(driveMode);
            return presenter;
        } else if (Intrinsics.areEqual(stateClass, Reflection.getOrCreateKotlinClass(StoppingState.class))) {
            return new ParkingFailedFeature(this.dependencies);
        } else {
            // Logs the router's and the state's qualified class names, then returns null, so
            // callers must cope with a missing presenter.
            TaggedLogger.DefaultImpls.errorWithDefaultTag(this.dependencies.getLogger(), Reflection.getOrCreateKotlinClass(ScreenRouter.class).getQualifiedName() + ": unimplemented screenState type: " + Reflection.getOrCreateKotlinClass(stateHolder.getClass()).getQualifiedName(), null, 2, null);
            return screenController;
        }
    }
}
