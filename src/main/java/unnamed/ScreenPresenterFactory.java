/*
 * Picks a presenter for a screen state by its exact runtime class, so a subclass of a listed class
 * does not match. Each known machine or state class gets its own presenter, built from the shared
 * dependencies. For ParkingScreenState, the finished presenter's step is also set from the state's
 * parking phase. Any other class is logged as an error and gives null.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScreenPresenterFactory implements ScreenStateMapper {
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public ScreenPresenterFactory(ParkAssistDependencies dependencies, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.dependencies = dependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    @Override
    public ScreenController map(Transition2 screenState) {
        // The cast throws ClassCastException when the transition is not a StateMachineBase.
        return createScreenPresenter((StateMachineBase) screenState);
    }

    public ScreenController createScreenPresenter(StateMachineBase screenState) {
        ScreenController presenter;
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        KClass classInfo = Reflection.getOrCreateKotlinClass(screenState.getClass());
        if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(MlbTouchDiagnosisMachine.class))) {
            presenter = new TouchDiagnosisPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(TouchState.class))) {
            ThresholdConstants.Companion thresholds;
            // The delays are read as nanoseconds and converted to whole milliseconds with
            // truncation: 1_500_000_000 ns becomes 1500 ms, and 999_999 ns becomes 0.
            presenter = new DriveActivationPresenter(this.dependencies, new ActivationConfig(TimeUnit.NANOSECONDS.toMillis((thresholds = ThresholdConstants.Companion).getActivationDelay()), TimeUnit.NANOSECONDS.toMillis(thresholds.getDeactivationDelay())));
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(MlbDriveStateMachine.class))) {
            presenter = new DrivePresenter(this.dependencies, this.trajectoryConfig);
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(MlbDriveCorrectionMachine.class))) {
            presenter = new DriveCorrectionPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(ScenarioSelectionMachine.class))) {
            presenter = new ScenarioSelectionPresenter(this.dependencies);
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(ParkingScreenState.class))) {
            ParkingFinishedPresenter parkingManeuverPresenter = new ParkingFinishedPresenter(this.dependencies);
            // The class check above has already matched ParkingScreenState, so this cast succeeds;
            // only a missing phase or step mapping reaches the fallback below.
            ParkingScreenState parkingScreenState = screenState instanceof ParkingScreenState ? (ParkingScreenState) screenState : null;
            ParkingPhase parkingPhase;
            ParkingManeuverStatus parkingStep;
            // Fall back to the initial step when no phase or mapping is available
            if (parkingScreenState == null || (parkingPhase = parkingScreenState.getParkingPhase()) == null || (parkingStep = ParkingEnumMappingsKt.toParkingStep(parkingPhase)) == null) {
                parkingStep = ParkingManeuverStatus.INIT;
            }
            parkingManeuverPresenter.setState(parkingStep);
            presenter = parkingManeuverPresenter;
        } else if (Intrinsics.areEqual(classInfo, Reflection.getOrCreateKotlinClass(ConnectionErrorState.class))) {
            presenter = new ParkingFailedFeature(this.dependencies);
        } else {
            // The logged message names this factory and the simple name of the unmatched class.
            TaggedLogger.DefaultImpls.errorWithDefaultTag(this.dependencies.getLogger(), Reflection.getOrCreateKotlinClass(ScreenPresenterFactory.class).getSimpleName() + ": unimplemented screenState type: " + Reflection.getOrCreateKotlinClass(screenState.getClass()).getSimpleName(), null, 2, null);
            presenter = null;
        }
        return presenter;
    }
}
