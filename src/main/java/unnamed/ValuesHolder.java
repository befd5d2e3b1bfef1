/*
 * Tracks the values of a drive function and moves a nested state machine between idle, activation,
 * parking, undoing and result states as drive state and action events arrive. ValuesHolder is
 * itself a state. It owns a ValuesMachineSpec, which starts in IdleState with the holder's initial
 * values. Each nested state's handler first runs BaseState's input handler, which copies values
 * from each drive state change event into the current state and reports any change to the
 * callback. The handler then applies its own rules and returns the next state, or null to stay.
 * Each state built in this file receives the values of the state it replaces, so values carry
 * across transitions.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Outer state that holds the starting values and owns the nested machine; equality rests on values
 * alone, while the hash also mixes in the base class hash.
 */
public final class ValuesHolder extends PpeStateMachineBase {
    /**
     * Transform returned by getTransform, set once to the shared EmptyHandler instance.
     */
    public final Function1 emptyHandler;
    /**
     * Values given at construction; nothing in this file changes them afterwards, and onEnter
     * reports them.
     */
    public MachineValues values;
    /**
     * Nested machine built from the same initial values, returned by getStateHolder.
     */
    public final StateMachine machine;

    /**
     * Common base of the nested states: subclasses store their own values, and each subclass
     * handler calls this base transform first so values are refreshed before it decides the next
     * state.
     */
    public abstract static class BaseState extends AbstractState {
        // Takes the new values from drive state events and reports them when they change
        public final Function1 inputHandler = new Function1() {
            // Always returns null, so this handler never causes a transition by itself; inputs
            // other than drive state change events are ignored.
            public final Void handle(DriveInput input) {
                Intrinsics.checkNotNullParameter(input, "input");
                if (input instanceof DriveStateChangedEvent) {
                    MachineValues newValues = MachineValues.Companion.fromDriveStateChangedEvent((DriveStateChangedEvent) input);
                    // The callback fires only on a real change, so a repeated event with equal
                    // values stays silent.
                    if (!Intrinsics.areEqual(BaseState.this.getValues(), newValues)) {
                        BaseState.this.setValues(newValues);
                        // Without a callback the new values are still stored, just not reported.
                        StateMachine.StateCallback listener = BaseState.getListener(BaseState.this);
                        if (listener != null) {
                            listener.onStateValuesChange(newValues);
                        }
                    }
                }
                return null;
            }

            // Untyped bridge that casts to DriveInput, so an argument of any other type throws
            // ClassCastException here.
            @Override
            public Object invoke(Object o) {
                return handle((DriveInput) o);
            }
        };

        /**
         * Static accessor so the anonymous handler can reach the callback of its enclosing state.
         */
        public static final StateMachine.StateCallback getListener(BaseState state) {
            return state.getCallback();
        }

        /**
         * Base transform; subclasses override getTransform but still call this one through super
         * to run the value update.
         */
        @Override
        public Function1 getTransform() {
            return inputHandler;
        }

        /**
         * Each subclass keeps its own values field, and the base handler reads and writes it
         * through this pair.
         */
        public abstract MachineValues getValues();

        public abstract void setValues(MachineValues values);

        /**
         * Picks the next state from the function status: IN_PROGRESS gives ParkingDriveState and
         * any other status gives ParkedState, both seeded with the given values.
         */
        public final Transition2 startTransition(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            return values.getFunctionStatus() == ActionState.IN_PROGRESS ? new ParkingDriveState(values) : new ParkedState(values);
        }

        /**
         * Same status test as startTransition with other targets: IN_PROGRESS gives
         * CustomDriveState, otherwise InProgressState; for example, status PAUSED leads to
         * InProgressState.
         */
        public final Transition2 completeTransition(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            return values.getFunctionStatus() == ActionState.IN_PROGRESS ? new CustomDriveState(values) : new InProgressState(values);
        }
    }

    /**
     * Entered from the reducer when activation is allowed; waits for a stop reason or a start
     * action.
     */
    public static final class ActivationState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public ActivationState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            // Keeps values current through the base transform, then ends in ResultState on any
            // stop reason, or starts parking or undoing on the matching action.
            handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                // Runs first so the getValues calls below already see the values from this same
                // event.
                ActivationState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    // Any reason other than NO_REASON ends activation, and the result state takes
                    // the values just refreshed from this event.
                    return ManeuverStatusUtils.getStateReason((DriveStateChangedEvent) input) != DriveStopReason.NO_REASON ?
                            new ResultState(getValues()) : null;
                } else if (input instanceof DataEvent) {
                    // Data events do not change values, so the start transitions below decide on
                    // the status stored by the last drive state event; a null action or any other
                    // action keeps the state.
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            // Parking start chooses through startTransition, undoing start through
                            // completeTransition.
                            case DRIVE_START_PARKING:
                                return startTransition(getValues());
                            case DRIVE_START_UNDOING:
                                return completeTransition(getValues());
                        }
                    }
                }

                // Null tells the machine to keep this state.
                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Drive state chosen by completeTransition when status is IN_PROGRESS; leaves to ResultState
     * on a status other than IN_PROGRESS, an undoing stop or a multi touch.
     */
    public static final class CustomDriveState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public CustomDriveState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                CustomDriveState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    // IN_PROGRESS keeps the state; CUSTOM_DRIVE, PAUSED and
                    // ABORTED_RESUMING_POSSIBLE end it in ResultState, and any unlisted status
                    // falls through to null.
                    switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent) input)) {
                        case IN_PROGRESS:
                            // nop
                            break;

                        case CUSTOM_DRIVE:
                        case PAUSED:
                        case ABORTED_RESUMING_POSSIBLE:
                            return new ResultState(this.getValues());
                    }
                } else if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            case DRIVE_START_PARKING:
                                // nop
                                break;

                            case DRIVE_START_UNDOING:
                                // nop
                                break;

                            case DRIVE_STOP_PARKING:
                                // nop
                                break;

                            // Only the undoing stop ends this state; the parking stop above is
                            // ignored here, unlike in ParkingDriveState.
                            case DRIVE_STOP_UNDOING:
                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                return new ResultState(this.getValues());
                        }
                    }
                }

                // Reached for unlisted actions, null actions and the ignored cases.
                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Parking counterpart of CustomDriveState with the same status rules; among actions, only the
     * parking stop and multi touch end it.
     */
    public static final class ParkingDriveState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public ParkingDriveState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                ParkingDriveState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent) input)) {
                        case IN_PROGRESS:
                            // nop
                            break;

                        case CUSTOM_DRIVE:
                        case PAUSED:
                        case ABORTED_RESUMING_POSSIBLE:
                            return new ResultState(this.getValues());
                    }
                } else if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            case DRIVE_START_PARKING:
                                // nop
                                break;

                            case DRIVE_START_UNDOING:
                                // nop
                                break;

                            // The parking stop ends this state, while the undoing stop in the next
                            // case is ignored.
                            case DRIVE_STOP_PARKING:
                                return new ResultState(this.getValues());

                            case DRIVE_STOP_UNDOING:
                                // nop
                                break;

                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                return new ResultState(this.getValues());
                        }
                    }
                }

                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Reached from startTransition when status is not IN_PROGRESS; waits for the drive to begin or
     * be stopped.
     */
    public static final class ParkedState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public ParkedState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                ParkedState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    // IN_PROGRESS moves on to ParkingDriveState, for example when an earlier
                    // PAUSED status later turns IN_PROGRESS; ABORTED_RESUMING_POSSIBLE ends in
                    // ResultState.
                    switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent) input)) {
                        case CUSTOM_DRIVE:
                        case PAUSED:
                            // Returning null here has the same effect as the break cases: the
                            // state stays.
                            return null;
                        case IN_PROGRESS:
                            return new ParkingDriveState(getValues());
                        case ABORTED_RESUMING_POSSIBLE:
                            return new ResultState(getValues());
                    }
                } else if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            // A parking stop or multi touch before the drive starts still ends in
                            // ResultState.
                            case DRIVE_STOP_PARKING:
                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                return new ResultState(getValues());
                            case DRIVE_STOP_UNDOING:
                                // nop
                                break;
                            case DRIVE_START_UNDOING:
                                // nop
                                break;
                            case DRIVE_START_PARKING:
                                // nop
                                break;
                        }
                    }
                }

                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Reached from completeTransition when status is not IN_PROGRESS; waits to move into
     * CustomDriveState.
     */
    public static final class InProgressState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public InProgressState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                InProgressState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent) input)) {
                        // IN_PROGRESS advances to CustomDriveState, as ParkedState advances to
                        // ParkingDriveState.
                        case IN_PROGRESS:
                            return new CustomDriveState(getValues());

                        case CUSTOM_DRIVE:
                        case PAUSED:
                            // nop
                            break;

                        case ABORTED_RESUMING_POSSIBLE:
                            return new ResultState(getValues());
                    }
                } else if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            case DRIVE_START_PARKING:
                                // nop
                                break;

                            case DRIVE_START_UNDOING:
                                // nop
                                break;

                            case DRIVE_STOP_PARKING:
                                // nop
                                break;

                            // The undoing stop and multi touch both end the state; the two cases
                            // return the same kind of state.
                            case DRIVE_STOP_UNDOING:
                                return new ResultState(getValues());

                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                return new ResultState(getValues());
                        }
                    }
                }

                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Starting state of the nested machine; accepts either start action and leaves to ResultState
     * on ABORTED_RESUMING_POSSIBLE.
     */
    public static final class IdleState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public IdleState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                IdleState.super.getTransform().invoke(input);

                if (input instanceof DriveStateChangedEvent) {
                    switch (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent) input)) {
                        // This is the only status that makes a drive state event leave IdleState;
                        // the other listed statuses keep the state.
                        case ABORTED_RESUMING_POSSIBLE:
                            return new ResultState(getValues());

                        case CUSTOM_DRIVE:
                        case IN_PROGRESS:
                        case PAUSED:
                            // nop
                            break;
                    }
                } else if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            // With stored status IN_PROGRESS this gives ParkingDriveState,
                            // otherwise ParkedState.
                            case DRIVE_START_PARKING:
                                return startTransition(getValues());

                            case DRIVE_START_UNDOING:
                                return completeTransition(getValues());

                            case DRIVE_STOP_PARKING:
                                // nop
                                break;

                            case DRIVE_STOP_UNDOING:
                                // nop
                                break;

                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                // nop
                                break;
                        }
                    }
                }

                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * State that ends a run but still accepts a new start action; drive state events only refresh
     * its values.
     */
    public static final class ResultState extends BaseState {
        public MachineValues values;
        public final Function1 handler;

        public ResultState(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;

            handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                ResultState.super.getTransform().invoke(input);

                // No drive state branch here, so status changes only refresh values through the
                // base transform and never leave this state.
                if (input instanceof DataEvent) {
                    ActionKind action = ActionEvents.toActionKind((DataEvent) input);
                    if (action != null) {
                        switch (action) {
                            // Restarting uses the values this state carried over or refreshed; for
                            // example, stored IN_PROGRESS with an undoing start yields
                            // CustomDriveState.
                            case DRIVE_START_PARKING:
                                return startTransition(getValues());
                            case DRIVE_START_UNDOING:
                                return completeTransition(getValues());
                            case DRIVE_STOP_PARKING:
                                // nop
                                break;
                            case DRIVE_STOP_UNDOING:
                                // nop
                                break;
                            case INTERNAL_MULTI_TOUCH_DETECTED:
                                // nop
                                break;
                        }
                    }
                }

                return null;
            };
        }

        @Override
        public Function1 getTransform() {
            return handler;
        }

        @Override
        public MachineValues getValues() {
            return values;
        }

        @Override
        public void setValues(MachineValues values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }

    /**
     * Seeds both this holder and the nested machine with the same initial values object.
     */
    public ValuesHolder(MachineValues initialStateValues) {
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.values = initialStateValues;
        this.emptyHandler = EmptyHandler.INSTANCE;
        this.machine = new ValuesMachineSpec(initialStateValues);
    }

    @Override
    public StateMachine getStateHolder() {
        return this.machine;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other object is also a ValuesHolder with equal values; the machine and
        // the handler take no part.
        return o instanceof ValuesHolder && Intrinsics.areEqual(((ValuesHolder) o).values, this.values);
    }

    @Override
    public int hashCode() {
        // Combines as base hash times 31 plus the values hash.
        return super.hashCode() * 31 + this.values.hashCode();
    }

    @Override
    public String toString() {
        // Renders as the simple class name followed by the values, such as ValuesHolder(values:
        // ...).
        return Reflection.getOrCreateKotlinClass(ValuesHolder.class).getSimpleName() + "(values: " + this.values + ')';
    }

    /**
     * Returns the handler set in the constructor; the event rules shown here live in the nested
     * states.
     */
    @Override
    public Function1 getTransform() {
        return this.emptyHandler;
    }

    /**
     * On entry the starting values are reported once to the callback, if one is set.
     */
    @Override
    public void onEnter() {
        StateMachine.StateCallback listener = getCallback();
        if (listener != null) {
            listener.onStateValuesChange(this.values);
        }
    }
}
