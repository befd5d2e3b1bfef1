/*
 * Chooses a screen controller for a state object by the object's exact runtime class.
 * createForState compares the state's Kotlin class with six state classes in turn and builds the
 * matching presenter from the shared dependencies. Only the MebDriveStateMachine branch also
 * passes trajectoryConfig, and only the DriveStateMachine branch builds an ActivationConfig from
 * DiagnosisDurations. Any other class is logged as an error and yields null. map is the
 * ScreenStateMapper entry point; it casts its argument and delegates to createForState.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ScreenStateRendererFactory implements ScreenStateMapper {
    public static final Companion Companion = new Companion(null);
    public final ParkAssistDependencies dependencies;
    public final TrajectoryConfig trajectoryConfig;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ScreenStateRendererFactory(ParkAssistDependencies parkAssistDependencies, TrajectoryConfig trajectoryConfig) {
        Intrinsics.checkNotNullParameter(parkAssistDependencies, "dependencies");
        Intrinsics.checkNotNullParameter(trajectoryConfig, "trajectoryConfig");
        this.dependencies = parkAssistDependencies;
        this.trajectoryConfig = trajectoryConfig;
    }

    public ScreenController createForState(StateMachineBase screenState) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        // Matching uses KClass equality, not instanceof. A subclass of a listed state therefore
        // does not match its parent's branch and falls through to the error path.
        KClass stateType = Reflection.getOrCreateKotlinClass(screenState.getClass());
        KClass touchDiagnosisType = Reflection.getOrCreateKotlinClass(TouchDiagnosisMachine.class);
        if (Intrinsics.areEqual(stateType, touchDiagnosisType)) {
            return new TouchDiagnosisPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateType, Reflection.getOrCreateKotlinClass(DriveStateMachine.class))) {
            ParkAssistDependencies parkAssistDependencies = this.dependencies;
            DiagnosisDurations.Companion diagnosisDurations = DiagnosisDurations.Companion;
            // Both durations are converted from nanoseconds to milliseconds. toMillis truncates,
            // so 1_500_000_000 ns becomes 1500 ms and 1_999_999 ns becomes 1 ms.
            return new DriveActivationPresenter(parkAssistDependencies, new ActivationConfig(TimeUnit.NANOSECONDS.toMillis(diagnosisDurations.parkingInDuration()), TimeUnit.NANOSECONDS.toMillis(diagnosisDurations.drivingDuration())));
        }
        if (Intrinsics.areEqual(stateType, Reflection.getOrCreateKotlinClass(MebDriveStateMachine.class))) {
            return new DrivePresenter(this.dependencies, this.trajectoryConfig);
        }
        if (Intrinsics.areEqual(stateType, Reflection.getOrCreateKotlinClass(ScenarioSelectionState.class))) {
            return new ScenarioSelectionPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateType, Reflection.getOrCreateKotlinClass(FirstModeState.class))) {
            return new ParkingFinishedPresenter(this.dependencies);
        }
        if (Intrinsics.areEqual(stateType, Reflection.getOrCreateKotlinClass(DiagnosisState.class))) {
            return new ParkingFailedFeature(this.dependencies);
        }
        ParkAssistDependencies parkAssistDependencies2 = this.dependencies;
        // The message names this factory and the simple name of the unmatched state class, which
        // helps when adding a missing branch.
        TaggedLogger.DefaultImpls.errorWithDefaultTag(parkAssistDependencies2.getLogger(), Reflection.getOrCreateKotlinClass(ScreenStateRendererFactory.class).getSimpleName() + ": unimplemented screenState type: " + Reflection.getOrCreateKotlinClass(screenState.getClass()).getSimpleName(), null, 2, null);
        // Callers of createForState and map must handle null for any state class not listed above.
        return null;
    }

    @Override // unnamed.ScreenStateMapper
    public ScreenController map(Transition2 state) {
        // A Transition2 that is not a StateMachineBase throws ClassCastException here and never
        // reaches the logged null path.
        return createForState((StateMachineBase) state);
    }
}
