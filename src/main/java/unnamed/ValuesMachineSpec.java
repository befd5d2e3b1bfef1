/*
 * Builds the specification of the nested value machine: the state classes it may enter, the two
 * event types it accepts, a reducer and IdleState as its start. The reducer first asks the default
 * handler for a transition. Only when that gives none does it turn a drive state change event into
 * either an ActivationState or a stop alert side effect.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Set;

public final class ValuesMachineSpec extends SpecBase {
    public final MachineSpec spec;

    public ValuesMachineSpec(MachineValues values) {
        // Allows the seven nested state classes plus DefaultTransition as transition types.
        Set transitionTypes = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(ValuesHolder.IdleState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.ParkedState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.ParkingDriveState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.ResultState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.ActivationState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.InProgressState.class),
                Reflection.getOrCreateKotlinClass(ValuesHolder.CustomDriveState.class),
                Reflection.getOrCreateKotlinClass(SpecBase.DefaultTransition.class)
        });
        Set inputTypes = SetsKt.setOf(new KClass[]{
                Reflection.getOrCreateKotlinClass(DriveStateChangedEvent.class),
                Reflection.getOrCreateKotlinClass(DataEvent.class)
        });
        // The reducer captures this spec so reduce can read its current state and callback.
        Function1 reducer = input -> reduce(this, (DriveInput) input);

        Set other = SetsKt.emptySet();

        // Starts the machine in IdleState holding the given values; the last set is left empty.
        this.spec = new MachineSpec(transitionTypes, inputTypes, reducer, new ValuesHolder.IdleState(values), other);
    }

    @Override
    public MachineSpec getSpec() {
        return this.spec;
    }

    // Falls back to activation or a stop alert when the default handler gives no transition
    public static final Transition2 reduce(ValuesMachineSpec spec, DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "input");

        // A non null result from the default handler always wins over the fallback below.
        Transition2 transition = (Transition2) spec.getDefaultHandler().invoke(input);
        if (transition != null) {
            return transition;
        }

        if (input instanceof DriveStateChangedEvent) {
            MachineValues values = MachineValues.Companion.fromDriveStateChangedEvent((DriveStateChangedEvent) input);
            // Activation is skipped while already in ActivationState, so repeated allowed statuses
            // do not recreate it.
            if (!(spec.getCurrentState() instanceof ValuesHolder.ActivationState)
                    && ActivationRules.isActivationAllowed(values.getFunctionStatus())
            ) {
                return new ValuesHolder.ActivationState(values);
            }

            // Reached only when no activation was returned, so one event yields at most one of
            // activation or alert.
            if (ActivationRules.shouldStop(values.getObstacleDetectedStatus(), values.getKeyStatus(), values.getStoppingReasonStatus())) {
                spec.getStateCallback().onSideEffect(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION);
            }
        }

        // Null for data events, or when neither activation nor a stop applies.
        return null;
    }
}
