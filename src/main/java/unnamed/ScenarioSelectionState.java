/*
 * Tracks which parking direction scenario is selected, using immutable state objects whose
 * handlers answer each DriveInput with the next state or null. The machine starts in InitialState
 * with scenario INIT and moves to ScenarioState once a drive-state event maps to another scenario.
 * ScenarioState and ActiveState hold one scenario, and a reported scenario change or a
 * selection-change DataEvent leads to another state. TransitionState and ParallelTransitionState
 * hold a requested target against the reported current scenario. They settle in ScenarioState when
 * the two agree and fall to TerminalState when a ConnectionEvent's elapsed time reaches the
 * threshold.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;

import java.util.Set;

/**
 * Outer holder of a values snapshot and the spec machine; the nested states keep their own values
 * fields, separate from this one.
 */
public final class ScenarioSelectionState extends StateMachineBase {
    /**
     * The four direction scenarios; every nested state passes this same set as its
     * supportedScenarios, so this field never tells two states apart in equals.
     */
    public static final Set<Maneuver> directionalScenarios;
    /**
     * INIT is the scenario InitialState is built with and the one its handler waits to leave.
     */
    public static final Maneuver initialScenario;
    /**
     * Only DataEvents whose action kind is in this set count as a user scenario selection; the
     * handlers ignore every other DataEvent.
     */
    public static final Set<ActionKind> selectionChangeEvents;
    /**
     * Snapshot given at construction; equals, hashCode, toString and notifyListener all read it.
     */
    public MebStateValues values;
    /**
     * Returned by getFallbackHandler.
     */
    public final Function1 noOpHandler;
    public final StateMachine stateMachine;
    public static final Companion Companion = new Companion(null);

    /**
     * Common part of all scenario states: the supported set, the scenario currently reported and
     * the target requested; in ScenarioState and its subclasses the two scenarios are the same.
     */
    public static abstract class BaseState extends DiagnosisStateBase {
        public final Set<Maneuver> supportedScenarios;
        public final Maneuver currentScenario;
        public final Maneuver targetScenario;

        public abstract MebStateValues getValues();

        public abstract void setValues(MebStateValues mebStateValues);

        public String toString() {
            // For example, a TransitionState from FORWARDS towards BACKWARDS prints
            // "TransitionState(currentScenario: FORWARDS, targetScenario: BACKWARDS)".
            return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + "(currentScenario: " + this.currentScenario.name() + ", targetScenario: " + this.targetScenario.name() + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            // Equal only when the runtime simple class names match and the supported set, current
            // and target agree. Values are not compared, so states that differ only in values are
            // equal, and an ActiveState never equals a ScenarioState with the same scenario.
            return !(obj instanceof BaseState) ? false : Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(obj.getClass()).getSimpleName(), Reflection.getOrCreateKotlinClass(getClass()).getSimpleName()) ? Intrinsics.areEqual(((BaseState) obj).supportedScenarios, this.supportedScenarios) && ((BaseState) obj).currentScenario == this.currentScenario && ((BaseState) obj).targetScenario == this.targetScenario : false;
        }

        @Override
        public int hashCode() {
            // Mixes the same fields that equals compares, plus the superclass hash, using the
            // usual factor 31.
            return (((((super.hashCode() * 31) + this.supportedScenarios.hashCode()) * 31) + this.currentScenario.hashCode()) * 31) + this.targetScenario.hashCode();
        }

        /**
         * The argument order here is supported, current, target, while the TransitionState
         * constructor takes target before current, so check call sites when editing either.
         */
        public BaseState(Set<Maneuver> supportedScenarios, Maneuver currentScenario, Maneuver targetScenario) {
            Intrinsics.checkNotNullParameter(supportedScenarios, "supportedScenarios");
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
            this.supportedScenarios = supportedScenarios;
            this.currentScenario = currentScenario;
            this.targetScenario = targetScenario;
        }

        public final Maneuver getCurrentScenario() {
            return this.currentScenario;
        }

        public final Set<Maneuver> getSupportedScenarios() {
            return this.supportedScenarios;
        }

        public final Maneuver getTargetScenario() {
            return this.targetScenario;
        }

        /**
         * Rebuilds values from the event and stops early when they equal the held ones, so the
         * callback fires only on a real change; with a null callback the values still update.
         */
        public final void updateValues(DriveStateChangedEvent input, StateMachine.StateCallback stateCallback) {
            Intrinsics.checkNotNullParameter(input, "input");
            MebStateValues mebStateValuesFromEvent = MebStateValues.Companion.create(input);
            if (Intrinsics.areEqual(getValues(), mebStateValuesFromEvent)) {
                return;
            }
            setValues(mebStateValuesFromEvent);
            if (stateCallback != null) {
                stateCallback.onStateValuesChange(mebStateValuesFromEvent);
            }
        }
    }

    /**
     * Settled state for one scenario, with current and target both set to that scenario.
     * TerminalState extends it without its own handler, so it reacts to inputs exactly as this
     * class does.
     */
    public static class ScenarioState extends BaseState {
        public final Function1 handler;
        public MebStateValues values;

        public ScenarioState(final Maneuver currentScenario, MebStateValues values) {
            super(ScenarioSelectionState.directionalScenarios, currentScenario, currentScenario);
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;
            // The closure captures currentScenario, which is the same value held in both scenario
            // fields, and is what getHandler returns.
            this.handler = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ScenarioSelectionState.ScenarioState.handleInput(ScenarioSelectionState.ScenarioState.this, currentScenario, (DriveInput) obj);
                }
            };
        }

        /**
         * A drive-state event reporting a different scenario yields ActiveState for it; for
         * example, FORWARDS with a reported BACKWARDS gives ActiveState(BACKWARDS). A selection
         * DataEvent naming a different scenario yields a TransitionState towards it that keeps the
         * current scenario. The same scenario, other DataEvents and ConnectionEvents all give
         * null.
         */
        public static final BaseState handleInput(ScenarioState scenarioState, Maneuver maneuver, DriveInput input) {
            Maneuver scenario;
            Maneuver scenario2;
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) input;
                // Values are refreshed before the scenario check, so they change even when no new
                // state follows.
                scenarioState.updateValues(driveStateChangedEvent, scenarioState.getStateCallback());
                scenario2 = ScenarioSelectionStateKt.toScenario(driveStateChangedEvent);
                if (maneuver != scenario2) {
                    return new ActiveState(scenario2, scenarioState.getValues());
                }
            } else if ((input instanceof DataEvent) && CollectionsKt.contains(ScenarioSelectionState.selectionChangeEvents, ActionEvents.toActionKind((DataEvent) input)) && maneuver != (scenario = ActionEvents.getScenario((DataEvent) input))) {
                return new TransitionState(scenario, maneuver, scenarioState.getValues());
            }
            return null;
        }

        @Override
        public MebStateValues getValues() {
            return this.values;
        }

        @Override
        public void setValues(MebStateValues mebStateValues) {
            Intrinsics.checkNotNullParameter(mebStateValues, "<set-?>");
            this.values = mebStateValues;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Starting state, built with INIT by ScenarioSelectionStateMachine.
     */
    public static final class InitialState extends BaseState {
        public MebStateValues values;
        public final Function1 handler;

        public InitialState(Maneuver currentScenario, MebStateValues values) {
            super(ScenarioSelectionState.directionalScenarios, currentScenario, currentScenario);
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;
            this.handler = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ScenarioSelectionState.InitialState.handleInput(ScenarioSelectionState.InitialState.this, (DriveInput) obj);
                }
            };
        }

        /**
         * The only way out is a drive-state event that maps to a scenario other than INIT, which
         * gives a ScenarioState for that scenario carrying the refreshed values; DataEvents and
         * ConnectionEvents give null here.
         */
        public static final ScenarioState handleInput(InitialState initialState, DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) input;
                initialState.updateValues(driveStateChangedEvent, initialState.getStateCallback());
                Maneuver scenario = ScenarioSelectionStateKt.toScenario(driveStateChangedEvent);
                if (scenario != Maneuver.INIT) {
                    return new ScenarioState(scenario, initialState.getValues());
                }
            }
            return null;
        }

        @Override
        public MebStateValues getValues() {
            return this.values;
        }

        @Override
        public void setValues(MebStateValues mebStateValues) {
            Intrinsics.checkNotNullParameter(mebStateValues, "<set-?>");
            this.values = mebStateValues;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Entered from TransitionState when the reported scenario or the selection changes again
     * before the two agree; its constructor takes current before target, the reverse of
     * TransitionState.
     */
    public static final class ParallelTransitionState extends TransitionState {
        public final Function1 handler;

        public ParallelTransitionState(final Maneuver currentScenario, final Maneuver targetScenario, MebStateValues values) {
            super(targetScenario, currentScenario, values);
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
            Intrinsics.checkNotNullParameter(values, "values");
            this.handler = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    // In handleInput, maneuver is the target and maneuver2 is the current
                    // scenario.
                    return ScenarioSelectionState.ParallelTransitionState.handleInput(ScenarioSelectionState.ParallelTransitionState.this, targetScenario, values, currentScenario, (DriveInput) obj);
                }
            };
        }

        /**
         * On a drive-state event, reporting the target gives ScenarioState(target); reporting any
         * scenario other than current gives a TransitionState that keeps the target with the
         * reported scenario as current; reporting current gives null. On a selection event, naming
         * current gives ScenarioState(current), and naming neither gives a TransitionState towards
         * the new scenario. A ConnectionEvent at or above the threshold gives
         * TerminalState(current).
         */
        public static final BaseState handleInput(ParallelTransitionState parallelTransitionState, Maneuver maneuver, MebStateValues mebStateValues, Maneuver maneuver2, DriveInput input) {
            Maneuver scenario3;
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) input;
                parallelTransitionState.updateValues(driveStateChangedEvent, parallelTransitionState.getStateCallback());
                Maneuver scenario4 = ScenarioSelectionStateKt.toScenario(driveStateChangedEvent);
                if (scenario4 == maneuver) {
                    return new ScenarioState(scenario4, parallelTransitionState.getValues());
                }
                if (scenario4 != maneuver2) {
                    return new TransitionState(maneuver, scenario4, parallelTransitionState.getValues());
                }
            } else if (input instanceof DataEvent) {
                if (CollectionsKt.contains(ScenarioSelectionState.selectionChangeEvents, ActionEvents.toActionKind((DataEvent) input))) {
                    scenario3 = ActionEvents.getScenario((DataEvent) input);
                    if (maneuver2 == scenario3) {
                        return new ScenarioState(maneuver2, parallelTransitionState.getValues());
                    }
                    if (maneuver != scenario3) {
                        return new TransitionState(scenario3, maneuver2, parallelTransitionState.getValues());
                    }
                }
            } else if ((input instanceof ConnectionEvent) && Long.compare(((ConnectionEvent) input).getElapsedTime(), DiagnosisDurations.Companion.getThreshold()) >= 0) {
                return new TerminalState(maneuver2, parallelTransitionState.getValues());
            }
            return null;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Waits for the reported scenario to reach the requested target; the constructor takes target
     * first, then current.
     */
    public static class TransitionState extends BaseState {
        public MebStateValues values;
        public final Function1 handler;

        public TransitionState(final Maneuver targetScenario, final Maneuver currentScenario, MebStateValues values) {
            super(ScenarioSelectionState.directionalScenarios, currentScenario, targetScenario);
            Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(values, "values");
            this.values = values;
            this.handler = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ScenarioSelectionState.TransitionState.handleInput(ScenarioSelectionState.TransitionState.this, targetScenario, currentScenario, (DriveInput) obj);
                }
            };
        }

        /**
         * Here maneuver is the target and maneuver2 is the current scenario. With target BACKWARDS
         * and current FORWARDS, a reported BACKWARDS gives ScenarioState(BACKWARDS), a reported
         * LEFT_PARALLEL gives ParallelTransitionState(current LEFT_PARALLEL, target BACKWARDS),
         * and a reported FORWARDS gives null. A selection naming FORWARDS returns to
         * ScenarioState(FORWARDS), and a selection naming another scenario gives a
         * ParallelTransitionState towards it.
         */
        public static final BaseState handleInput(TransitionState transitionState, Maneuver maneuver, Maneuver maneuver2, DriveInput input) {
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) input;
                transitionState.updateValues(driveStateChangedEvent, transitionState.getStateCallback());
                Maneuver scenario3 = ScenarioSelectionStateKt.toScenario(driveStateChangedEvent);
                return scenario3 == maneuver ? new ScenarioState(scenario3, transitionState.getValues()) : scenario3 != maneuver2 ? new ParallelTransitionState(scenario3, maneuver, transitionState.getValues()) : null;
            }
            if (input instanceof DataEvent) {
                if (CollectionsKt.contains(ScenarioSelectionState.selectionChangeEvents, ActionEvents.toActionKind((DataEvent) input))) {
                    Maneuver scenario4 = ActionEvents.getScenario((DataEvent) input);
                    return maneuver2 == scenario4 ? new ScenarioState(maneuver2, transitionState.getValues()) : maneuver != scenario4 ? new ParallelTransitionState(maneuver2, scenario4, transitionState.getValues()) : null;
                }
                return null;
            }
            // Because the test is Long.compare(...) >= 0, an elapsed time exactly equal to the
            // threshold already ends the wait in TerminalState for the current scenario; shorter
            // times give null.
            if ((input instanceof ConnectionEvent) && Long.compare(((ConnectionEvent) input).getElapsedTime(), DiagnosisDurations.Companion.getThreshold()) >= 0) {
                return new TerminalState(maneuver2, transitionState.getValues());
            }
            return null;
        }

        @Override
        public MebStateValues getValues() {
            return this.values;
        }

        @Override
        public void setValues(MebStateValues mebStateValues) {
            Intrinsics.checkNotNullParameter(mebStateValues, "<set-?>");
            this.values = mebStateValues;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Entered from ScenarioState when the reported scenario changes; its own handler field and
     * getHandler override replace the handler built by the ScenarioState constructor.
     */
    public static final class ActiveState extends ScenarioState {
        public final Function1 handler;

        public ActiveState(final Maneuver currentScenario, final MebStateValues values) {
            super(currentScenario, values);
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(values, "values");
            this.handler = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ScenarioSelectionState.ActiveState.handleInput(ScenarioSelectionState.ActiveState.this, currentScenario, values, (DriveInput) obj);
                }
            };
        }

        /**
         * If the reported scenario differs from the held one, this returns to a plain
         * ScenarioState for it; a selection naming another scenario gives a TransitionState
         * towards it; every other input gives null.
         */
        public static final BaseState handleInput(ActiveState activeState, Maneuver maneuver, MebStateValues mebStateValues, DriveInput input) {
            Maneuver scenario;
            Maneuver scenario2;
            Intrinsics.checkNotNullParameter(input, "input");
            if (input instanceof DriveStateChangedEvent) {
                DriveStateChangedEvent driveStateChangedEvent = (DriveStateChangedEvent) input;
                activeState.updateValues(driveStateChangedEvent, activeState.getStateCallback());
                scenario2 = ScenarioSelectionStateKt.toScenario(driveStateChangedEvent);
                if (maneuver != scenario2) {
                    return new ScenarioState(scenario2, activeState.getValues());
                }
            } else if ((input instanceof DataEvent) && CollectionsKt.contains(ScenarioSelectionState.selectionChangeEvents, ActionEvents.toActionKind((DataEvent) input)) && maneuver != (scenario = ActionEvents.getScenario((DataEvent) input))) {
                return new TransitionState(scenario, maneuver, activeState.getValues());
            }
            return null;
        }

        @Override
        public Function1 getHandler() {
            return this.handler;
        }
    }

    /**
     * Reached after a connection timeout; it inherits the ScenarioState handler, so drive-state
     * and selection events still lead out of it.
     */
    public static final class TerminalState extends ScenarioState {
        public TerminalState(Maneuver currentScenario, MebStateValues values) {
            super(currentScenario, values);
            Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
            Intrinsics.checkNotNullParameter(values, "values");
        }
    }

    /**
     * Builds the machine from an InitialState holding the same initial values that this object
     * keeps.
     */
    public ScenarioSelectionState(MebStateValues initialStateValues) {
        Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
        this.values = initialStateValues;
        this.noOpHandler = NullHandler.INSTANCE;
        this.stateMachine = new ScenarioSelectionStateMachine(initialStateValues);
    }

    // Static accessors for the scenario constants.
    public static final Maneuver accessInitialScenario() {
        return initialScenario;
    }

    public static final Set accessSelectionChangeEvents() {
        return selectionChangeEvents;
    }

    public static final Set accessDirectionalScenarios() {
        return directionalScenarios;
    }

    @Override
    public StateMachine getStateMachine() {
        return this.stateMachine;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ScenarioSelectionState) && Intrinsics.areEqual(((ScenarioSelectionState) obj).values, values);
    }

    @Override
    public Function1 getFallbackHandler() {
        return this.noOpHandler;
    }

    /**
     * Sends the outer values snapshot, not any state's values, to the callback when one is set.
     */
    @Override
    public void notifyListener() {
        StateMachine.StateCallback stateCallback = getCallback();
        if (stateCallback != null) {
            stateCallback.onStateValuesChange(values);
        }
    }

    @Override
    public int hashCode() {
        // Uses values as equals does, combined with the superclass hash.
        return (super.hashCode() * 31) + values.hashCode();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Read by ScenarioSelectionStateMachine to build its starting InitialState.
         */
        public final Maneuver getInitialScenario() {
            return ScenarioSelectionState.accessInitialScenario();
        }
    }

    public String toString() {
        return Reflection.getOrCreateKotlinClass(ScenarioSelectionState.class).getSimpleName() + "(values = " + values + ")";
    }

    static {
        // Runs once at class load, before any state is built, so the sets already exist when state
        // constructors read directionalScenarios.
        Maneuver maneuver = Maneuver.INIT;
        initialScenario = maneuver;
        ActionKind actionKind = ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS;
        ActionKind actionKind2 = ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS;
        selectionChangeEvents = SetsKt.setOf(new ActionKind[]{actionKind, actionKind2, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL, ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL});
        directionalScenarios = SetsKt.setOf(new Maneuver[]{Maneuver.FORWARDS, Maneuver.BACKWARDS, Maneuver.LEFT_PARALLEL, Maneuver.RIGHT_PARALLEL});
    }
}
