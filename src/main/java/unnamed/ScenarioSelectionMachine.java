/*
 * Models scenario selection as state objects whose handler functions map each input to the next
 * state, or to null for no change. Each concrete state's handler first runs its parent's handler
 * through super.getHandler(), so BaseScenarioState stores the event's values and may force
 * InitialScenarioState before any subclass rule is checked. A transition builds a new state object
 * that is handed the current state's values. The constructor creates ScenarioSelectionRules with
 * this machine; that object supplies the start state and the sets of state and event classes.
 * getFallbackHandler returns NoOpHandler, which returns null for every input.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import java.util.Set;

/**
 * The different scenarios are represented by their states. All of these states are derived
 * from BaseScenarioState and implement their specific input handling.
 */
public final class ScenarioSelectionMachine extends StateMachineBase {
    public static final Companion companion = new Companion(null);
    public static final Maneuver defaultScenario = Maneuver.FORWARDS;
    /**
     * Action kinds that count as a scenario change request; PausedScenarioState (and so its
     * subclasses), ReadyScenarioState and InitialScenarioState test each DataEvent against these
     * six.
     */
    public static final Set scenarioChangeSignals = SetsKt.setOf(new ActionKind[]{ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR});
    /**
     * Assigned in the static block at the end of the class, which runs after defaultScenario is
     * set.
     */
    public static final Set allScenarios;

    /**
     * Machine-level values, reported by notifyListener; each state keeps its own copy, which
     * applyValues replaces without touching this field.
     */
    public DriveStateValues values;
    public final Function1 transitionHandler;
    public final StateMachine stateMachine;

    public ScenarioSelectionMachine(DriveStateValues initialStateValues) {
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.values = initialStateValues;
        // Returned by getFallbackHandler.
        this.transitionHandler = NoOpHandler.INSTANCE;
        // Must come after values is assigned: the rules constructor reads machine.getValues() to
        // build the start state and would otherwise hand it null.
        this.stateMachine = new ScenarioSelectionRules(this);
    }

    public static final Maneuver getDefaultScenario() {
        return defaultScenario;
    }

    public static final Set getScenarioChangeSignals() {
        return scenarioChangeSignals;
    }

    public static final Set getAllScenarios() {
        return allScenarios;
    }

    /**
     * Base implementation for scenario states.
     */
    public static abstract class BaseScenarioState extends StateBase {
        public final Set supportedScenarios;
        public final Maneuver currentScenario;
        public final Maneuver targetScenario;
        /**
         * Root of the handler chain. On a DriveStateChangedEvent it stores the new values, then
         * switches to InitialScenarioState with both scenarios kept when the key is out of range;
         * a state that is already InitialScenarioState does not re-enter itself.
         */
        public final Function1 handler;

        // Bit 0 of mask selects all scenarios as the supported ones
        public BaseScenarioState(Set supportedScenarios, Maneuver currentScenario, Maneuver targetScenario, int mask, DefaultConstructorMarker marker) {
            // Each concrete state here passes null with mask 1, so supportedScenarios always ends
            // up as allScenarios; the marker argument is not used.
            this((mask & 1) != 0 ? getAllScenarios() : supportedScenarios, currentScenario, targetScenario);
        }

        /**
         * All three arguments must be non-null, so a caller that clears bit 0 of the mask must
         * supply a real set.
         */
        public BaseScenarioState(Set supportedScenarios, Maneuver currentScenario, Maneuver targetScenario) {
            Intrinsics.checkNotNullParameter(supportedScenarios, "supportedScenarios");
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
            this.supportedScenarios = supportedScenarios;
            this.currentScenario = currentScenario;
            this.targetScenario = targetScenario;
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                if (input instanceof DriveStateChangedEvent) {
                    // Runs before the key check, so that check and any state built here see the
                    // event's values.
                    applyValues((DriveStateChangedEvent) input, getLogger(), getStateCallback());
                    // In a lambda, this is the enclosing state object, not the function.
                    if (getValues().isKeyOutOfRange() && !(this instanceof InitialScenarioState)) {
                        return new InitialScenarioState(currentScenario, targetScenario, getValues());
                    }
                }
                return null;
            };
        }

        public Function1 getHandler() {
            return handler;
        }

        public final Maneuver getCurrentScenario() {
            return currentScenario;
        }

        public final Set getSupportedScenarios() {
            return supportedScenarios;
        }

        public final Maneuver getTargetScenario() {
            return targetScenario;
        }

        /**
         * Replaces the values only when those derived from the event differ by equals; an
         * identical event changes nothing and fires no callback. Logger and callback may be null
         * and are then skipped.
         */
        public final void applyValues(DriveStateChangedEvent input, TaggedLogger logger, StateMachine.StateCallback callback) {
            DriveStateValues newValues = DriveStateValues.Companion.fromState(input);
            if (!Intrinsics.areEqual(getValues(), newValues)) {
                // Computed before setValues, because afterwards getValues returns newValues and
                // this comparison would always be false.
                boolean connectionQualityChanged = getValues().isBadConnectionQuality() != newValues.isBadConnectionQuality();
                setValues(newValues);
                if (connectionQualityChanged && logger != null) {
                    TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, "isBadConnectionQuality changed to " + newValues.isBadConnectionQuality(), null, 2, null);
                }
                if (callback != null) {
                    // Fires after the state's values are replaced.
                    callback.onStateValuesChange(newValues);
                }
            }
        }

        /**
         * Abstract so each subclass keeps its own field; the base handler and applyValues reach
         * the most-derived copy through these calls.
         */
        public abstract DriveStateValues getValues();
        public abstract void setValues(DriveStateValues values);

        /**
         * For example, ForwardsScenarioState(currentScenario: FORWARDS, targetScenario: FORWARDS).
         */
        public String toString() {
            return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + "(currentScenario: " + currentScenario.name() + ", targetScenario: " + targetScenario.name() + ")";
        }

        /**
         * Equal when the simple class names, supported sets and both scenarios match; values are
         * not compared, so two states differing only in values are equal.
         */
        public boolean equals(Object other) {
            if (other == null) return false;
            if (!(other instanceof BaseScenarioState)) return false;
            BaseScenarioState otherState = (BaseScenarioState) other;
            return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()).getSimpleName(), Reflection.getOrCreateKotlinClass(getClass()).getSimpleName()) &&
                    Intrinsics.areEqual(otherState.supportedScenarios, this.supportedScenarios) &&
                    otherState.currentScenario == this.currentScenario &&
                    otherState.targetScenario == this.targetScenario;
        }

        /**
         * Folds the three compared fields into super.hashCode() with the multiplier 31.
         */
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + supportedScenarios.hashCode();
            result = 31 * result + currentScenario.hashCode();
            result = 31 * result + targetScenario.hashCode();
            return result;
        }
    }

    /**
     * State entered once the duration of a connection event reaches the configured threshold.
     */
    public static final class IdleScenarioState extends PausedScenarioState {
        /**
         * Adds no rules of its own, so it reacts only through the PausedScenarioState and base
         * handlers.
         */
        public IdleScenarioState(Maneuver currentScenario, DriveStateValues values) {
            super(currentScenario, values);
        }
    }

    /**
     * Switches to ForwardsScenarioState when the reported scenario changes.
     */
    public static final class BackwardsScenarioState extends PausedScenarioState {
        /**
         * Shadows the field of PausedScenarioState; the accessors below read and write only this
         * copy.
         */
        public DriveStateValues values;
        public final Function1 handler;

        public BackwardsScenarioState(Maneuver currentScenario, DriveStateValues values) {
            super(currentScenario, values);
            this.values = values;
            // Parent rules come first: an out-of-range key, ABORTED_RESUMING_POSSIBLE or a
            // scenario change signal is handled before the reported scenario is compared.
            // Otherwise a reported scenario that differs from currentScenario yields a
            // ForwardsScenarioState holding that scenario; for example, BACKWARDS then a report of
            // LEFT_PARALLEL gives ForwardsScenarioState(LEFT_PARALLEL).
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    Maneuver newScenario = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent) input);
                    if (currentScenario != newScenario) {
                        TaggedLogger logger = getLogger();
                        if (logger != null) {
                            TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, "currentScenarioOption changed to " + newScenario.name(), null, 2, null);
                        }
                        return new ForwardsScenarioState(newScenario, getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    /**
     * Switches to BackwardsScenarioState when the reported scenario changes.
     */
    public static final class ForwardsScenarioState extends PausedScenarioState {
        public DriveStateValues values;
        public final Function1 handler;

        public ForwardsScenarioState(Maneuver currentScenario, DriveStateValues values) {
            super(currentScenario, values);
            this.values = values;
            // Mirrors BackwardsScenarioState: once the parent rules return null, a changed
            // reported scenario yields a BackwardsScenarioState with that scenario, so each
            // further change alternates between the two classes, whatever the scenario value is.
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    Maneuver newScenario = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent) input);
                    if (currentScenario != newScenario) {
                        TaggedLogger logger = getLogger();
                        if (logger != null) {
                            TaggedLogger.DefaultImpls.debugWithDefaultTag(logger, "currentScenarioOption changed to " + newScenario.name(), null, 2, null);
                        }
                        return new BackwardsScenarioState(newScenario, getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    /**
     * Base for states whose target scenario is their current scenario.
     */
    public static abstract class PausedScenarioState extends BaseScenarioState {
        public final Function1 handler;
        /**
         * Used by IdleScenarioState, which has no field of its own; ForwardsScenarioState and
         * BackwardsScenarioState override the accessors and use their own field instead.
         */
        public DriveStateValues values;

        public PausedScenarioState(Maneuver currentScenario, DriveStateValues values) {
            // Passes currentScenario as both current and target, so getTargetScenario() always
            // equals currentScenario for these states.
            super(null, currentScenario, currentScenario, 1, null);
            this.values = values;
            // After the base step, ABORTED_RESUMING_POSSIBLE leads to ReadyScenarioState. A
            // DataEvent whose action kind is a scenario change signal leads to
            // DrivingScenarioState, with its target taken from ActionEvents.getScenario for that
            // event.
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    if (DriveStatusExtractor.getActionState((DriveStateChangedEvent) input) == ActionState.ABORTED_RESUMING_POSSIBLE) {
                        return new ReadyScenarioState(currentScenario, getTargetScenario(), getValues());
                    }
                } else if (input instanceof DataEvent) {
                    Set scenarios = getScenarioChangeSignals();
                    DataEvent dataEvent = (DataEvent) input;
                    if (CollectionsKt.contains(scenarios, ActionEvents.toActionKind(dataEvent))) {
                        return new DrivingScenarioState(currentScenario, ActionEvents.getScenario(dataEvent), getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    /**
     * Waits until the drive is ready to start or a scenario change is requested.
     */
    public static final class ReadyScenarioState extends BaseScenarioState {
        public DriveStateValues values;
        public final Function1 handler;

        public ReadyScenarioState(Maneuver currentScenario, Maneuver targetScenario, DriveStateValues values) {
            super(null, currentScenario, targetScenario, 1, null);
            this.values = values;
            // Both exits go to DrivingScenarioState with the scenarios unchanged: READY_TO_START
            // on a drive state event, or a scenario change signal in a DataEvent. Unlike
            // PausedScenarioState, the scenario carried by the event is not used as the new
            // target.
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    if (DriveStatusExtractor.getActionState((DriveStateChangedEvent) input) == ActionState.READY_TO_START) {
                        return new DrivingScenarioState(currentScenario, targetScenario, getValues());
                    }
                } else if (input instanceof DataEvent) {
                    Set scenarios = getScenarioChangeSignals();
                    DataEvent dataEvent = (DataEvent) input;
                    if (CollectionsKt.contains(scenarios, ActionEvents.toActionKind(dataEvent))) {
                        return new DrivingScenarioState(currentScenario, targetScenario, getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    public static final class DrivingScenarioState extends BaseScenarioState {
        public DriveStateValues values;
        public final Function1 handler;

        public DrivingScenarioState(Maneuver currentScenario, Maneuver targetScenario, DriveStateValues values) {
            super(null, currentScenario, targetScenario, 1, null);
            this.values = values;
            // ABORTED_RESUMING_POSSIBLE is checked before the reported scenario, so such an event
            // goes to ReadyScenarioState even when the scenario also changed. A different reported
            // scenario leads to ForwardsScenarioState, which drops targetScenario.
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    if (DriveStatusExtractor.getActionState((DriveStateChangedEvent) input) == ActionState.ABORTED_RESUMING_POSSIBLE) {
                        return new ReadyScenarioState(currentScenario, targetScenario, getValues());
                    }
                    Maneuver newScenario = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent) input);
                    if (currentScenario != newScenario) {
                        return new ForwardsScenarioState(newScenario, getValues());
                    }
                } else if (input instanceof ConnectionEvent) {
                    // A compare result of 0 or more means elapsed time at or above the threshold,
                    // so exactly equal already switches to IdleScenarioState.
                    if (Long.compare(((ConnectionEvent) input).getElapsedTime(), DiagnosisDurations.Companion.getThreshold()) >= 0) {
                        return new IdleScenarioState(currentScenario, getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    /**
     * State entered from any other state when the activation state requests it.
     */
    public static final class InitialScenarioState extends BaseScenarioState {
        public DriveStateValues values;
        public final Function1 handler;

        public InitialScenarioState(Maneuver currentScenario, Maneuver targetScenario, DriveStateValues values) {
            super(null, currentScenario, targetScenario, 1, null);
            this.values = values;
            // Leaves on any drive stop reason other than NO_REASON, going to ReadyScenarioState.
            // For DataEvents the scenario change signals are checked first and lead to
            // DrivingScenarioState; SCENARIO_SELECTION_START_PARKING leads to
            // ForwardsScenarioState, which drops targetScenario.
            this.handler = input -> {
                Intrinsics.checkNotNullParameter(input, "input");
                Transition2 next = (Transition2) super.getHandler().invoke(input);
                if (next != null) {
                    return next;
                }
                if (input instanceof DriveStateChangedEvent) {
                    if (DriveStatusExtractor.getStopReason((DriveStateChangedEvent) input) != DriveStopReason.NO_REASON) {
                        return new ReadyScenarioState(currentScenario, targetScenario, getValues());
                    }
                } else if (input instanceof DataEvent) {
                    Set scenarios = getScenarioChangeSignals();
                    DataEvent dataEvent = (DataEvent) input;
                    if (CollectionsKt.contains(scenarios, ActionEvents.toActionKind(dataEvent))) {
                        return new DrivingScenarioState(currentScenario, targetScenario, getValues());
                    }
                    if (ActionKind.SCENARIO_SELECTION_START_PARKING == ActionEvents.toActionKind(dataEvent)) {
                        return new ForwardsScenarioState(currentScenario, getValues());
                    }
                }
                return null;
            };
        }

        @Override
        public Function1 getHandler() {
            return handler;
        }

        @Override
        public DriveStateValues getValues() {
            return values;
        }

        @Override
        public void setValues(DriveStateValues driveStateValues) {
            Intrinsics.checkNotNullParameter(driveStateValues, "<set-?>");
            values = driveStateValues;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * Delegates to the static getter, so both paths return the same FORWARDS default.
         */
        public final Maneuver getDefaultScenario() {
            return ScenarioSelectionMachine.getDefaultScenario();
        }
    }

    @Override
    public StateMachine getStateMachine() {
        return stateMachine;
    }

    @Override
    public Function1 getFallbackHandler() {
        return transitionHandler;
    }

    /**
     * Reports the machine-level values field rather than the current state's copy, and does
     * nothing when no callback is set.
     */
    @Override
    public void notifyListener() {
        StateMachine.StateCallback callback = getCallback();
        if (callback != null) {
            callback.onStateValuesChange(values);
        }
    }

    public final DriveStateValues getValues() {
        return values;
    }

    static {
        // Static initializers run in textual order, so defaultScenario is already FORWARDS here.
        // The result is a set of six maneuvers that leaves out INIT, the current scenario of the
        // start state.
        Maneuver[] allManeuvers = new Maneuver[6];
        allManeuvers[0] = defaultScenario;
        allManeuvers[1] = Maneuver.BACKWARDS;
        allManeuvers[2] = Maneuver.LEFT_PARALLEL;
        allManeuvers[3] = Maneuver.RIGHT_PARALLEL;
        allManeuvers[4] = Maneuver.FORWARDS_LEFT_PERPENDICULAR;
        allManeuvers[5] = Maneuver.FORWARDS_RIGHT_PERPENDICULAR;

        allScenarios = SetsKt.setOf(allManeuvers);
    }
}
