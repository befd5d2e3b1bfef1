/*
 * Models parking-scenario selection as nested state classes, each holding current and target
 * maneuvers, enabled scenarios and machine values. Each state's transform first runs its
 * superclass's transform. At the root, ScenarioState copies enabled scenarios and values from a
 * DriveStateChangedEvent and notifies the callback; the subclass then returns a new state or null.
 * Driving moves to Resuming on a resumable abort, to Changed when the event's scenario differs,
 * and to Stopped once a ConnectionEvent's elapsed time reaches the diagnosis threshold. Active
 * states and Resuming return to Driving on a selection action, and Selected and Changed alternate
 * on further scenario changes. The outer class supplies the spec, an inert transform and initial
 * values.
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

/**
 * Tracks the selected parking scenario and the state values reported by the drive function.
 */
public final class ScenarioStateMachine extends PpeStateMachineBase {
	public static final Companion companion;
	/**
	 * Used as the target of the initial Driving state built by ScenarioMachineSpec.
	 */
	public static final Maneuver DEFAULT_SCENARIO;

	/**
	 * Nine maneuvers; the FORWARDS entry comes from getDefaultScenario(), and INIT is not a
	 * member.
	 */
	public static final Set SCENARIO_MANEUVERS;
	public static final Set SCENARIO_SELECTION_ACTIONS;
	/**
	 * Initial values handed to ScenarioMachineSpec for the starting Driving state and published by
	 * onEnter.
	 */
	public MachineValues values;
	public final Function1 function;
	public final StateMachine machine;

	static {
		companion = new Companion(null);
		// Must be assigned before SCENARIO_MANEUVERS is built, because that set reads it through
		// getDefaultScenario(); reversing the order would put null into the set.
		DEFAULT_SCENARIO = Maneuver.FORWARDS;
		SCENARIO_MANEUVERS = SetsKt.setOf(
				new Maneuver[] { Maneuver.TPA, 
                      getDefaultScenario(), 
                      Maneuver.BACKWARDS,
						Maneuver.LEFT_PARALLEL, 
						Maneuver.RIGHT_PARALLEL, 
						Maneuver.FORWARDS_LEFT_PERPENDICULAR,
						Maneuver.FORWARDS_RIGHT_PERPENDICULAR,
						Maneuver.BACKWARDS_LEFT_PERPENDICULAR, 
						Maneuver.BACKWARDS_RIGHT_PERPENDICULAR });

		// Action kinds that mark a DataEvent as a scenario selection; Active and Resuming check
		// each DataEvent's action kind against this set.
		SCENARIO_SELECTION_ACTIONS = SetsKt.setOf(
				new ActionKind[] { 
                      ActionKind.SCENARIO_SELECTION_CHANGE_TPA,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS, 
                      ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_RIGHT_PERPENDICULAR,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_LEFT_PERPENDICULAR,
						ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS_RIGHT_PERPENDICULAR });
	}

	public ScenarioStateMachine(MachineValues initialStateValues, Set enabledScenarios) {
		super();
		Intrinsics.checkNotNullParameter(initialStateValues, "initialStateValues");
		Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
		// Values must be set before the spec is built, because ScenarioMachineSpec reads
		// getValues() for its initial Driving state, and a null would fail Driving's non-null
		// check.
		this.values = initialStateValues;
		// The machine-level transform ignores every input and returns null; only the state
		// classes' transforms return new states.
		this.function = NoOpFunction.INSTANCE;
		this.machine = new ScenarioMachineSpec(enabledScenarios, this);
	}

	public static final Maneuver getDefaultScenario() {
		return DEFAULT_SCENARIO;
	}

	public static final Set getSelectionActions() {
		return SCENARIO_SELECTION_ACTIONS;
	}

	public static final Set getScenarioManeuvers() {
		return SCENARIO_MANEUVERS;
	}

	@Override
	public StateMachine getStateHolder() {
		return this.machine;
	}

	@Override
	public Function1 getTransform() {
		return this.function;
	}

	@Override
	public void onEnter() {
		// Publishes the values captured at construction to the attached callback; when no callback
		// is set, nothing happens.
		StateMachine.StateCallback callback = this.getStateCallback();
		if (callback != null) {
			callback.onStateValuesChange(this.values);
		}

	}

	public final MachineValues getValues() {
		return this.values;
	}

	/**
	 * Stable state reached from Changed. It keeps its own enabledScenarios and values, which the
	 * overridden accessors expose to the base sync.
	 */
	public static final class Selected extends Active {
		public final Function1 function;
		public Set enabledScenarios;
		public MachineValues values;

		public Selected(final Maneuver currentScenario,
				Set enabledScenarios, MachineValues values) {
			super(currentScenario, enabledScenarios, values);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
			this.enabledScenarios = enabledScenarios;
			this.values = values;
			this.function = (new Function1<DriveInput, Transition2>() {
				public final Transition2 invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					// Selected.super resolves to Active's transform, which first runs
					// ScenarioState's sync, so the abort and selection-action rules take priority
					// over a scenario change here.
					Transition2 t = (Transition2) Selected.super.getTransform().invoke(input);
					if (t != null) {
						return t;
					} else {
						if (input instanceof DriveStateChangedEvent) {
							Maneuver target = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent)input);
							// Example: an event mapping to BACKWARDS while currentScenario is
							// FORWARDS logs "currentScenarioOption changed to BACKWARDS" and
							// yields Changed(BACKWARDS) with the same enabled set and values.
							if (currentScenario != target) {
								TaggedLogger logger = getLogger();
								if (logger != null) {
									TaggedLogger.DefaultImpls.debugWithDefaultTag(logger,
											"currentScenarioOption changed to " + target.name(), null, 2, null);
								}

								return new Changed(target, getEnabledScenarios(), getValues());
							}
						}
					}
					return null;
				}
			});
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}

		@Override
		public Set getEnabledScenarios() {
			return this.enabledScenarios;
		}

		@Override
		public MachineValues getValues() {
			return this.values;
		}

		@Override
		public void setEnabledScenarios(Set set) {
			Intrinsics.checkNotNullParameter(set, "<set-?>");
			this.enabledScenarios = set;
		}

		@Override
		public void setValues(MachineValues m) {
			Intrinsics.checkNotNullParameter(m, "<set-?>");
			this.values = m;
		}
	}

	/**
	 * Mirror of Selected: a further scenario change returns Selected with the new scenario, so
	 * consecutive changes alternate between Changed and Selected. It has no fields of its own for
	 * enabled scenarios or values and uses Active's.
	 */
	public static final class Changed extends Active {
		public final Function1 function;

		public Changed(final Maneuver currentScenario,
				final Set enabledScenarios, MachineValues values) {
			super(currentScenario, enabledScenarios, values);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
			this.function = (new Function1<DriveInput, Transition2>() {
				public final Transition2 invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					Transition2 t = (Transition2) Changed.super.getTransform().invoke(input);
					if (t != null) {
						return t;
					} else {
						if (input instanceof DriveStateChangedEvent) {
							Maneuver target = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent)input);
							if (currentScenario != target) {
								TaggedLogger logger = getLogger();
								if (logger != null) {
									TaggedLogger.DefaultImpls.debugWithDefaultTag(logger,
											"currentScenarioOption changed to " + target.name(), null, 2, null);
								}

								return new Selected(target, getEnabledScenarios(), getValues());
							}
						}
					}
					return null;
				}
			});
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}
	}

	/**
	 * Adds no rules of its own, so it leaves like any Active state: on a resumable abort or on a
	 * scenario selection DataEvent. Driving enters it through the connection threshold.
	 */
	public static final class Stopped extends Active {
		public Stopped(Maneuver currentScenario,
				Set enabledScenarios, MachineValues values) {
			super(currentScenario, enabledScenarios, values);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
		}
	}

	/**
	 * Base for states whose current and target scenario are the same maneuver; the constructor
	 * passes currentScenario for both.
	 */
	public abstract static class Active extends ScenarioState {
		public final Function1 function;
		public Set enabledScenarios;
		public MachineValues values;

		public Active(final Maneuver currentScenario,
				Set enabledScenarios, MachineValues values) {
			super(currentScenario, currentScenario);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
			this.enabledScenarios = enabledScenarios;
			this.values = values;
			this.function = (new Function1<DriveInput, Transition2>() {
				public final Transition2 invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					// ScenarioState's sync always returns null, so t is null here and Active's own
					// rules are always evaluated.
					Transition2 t = (Transition2) Active.super.getTransform().invoke(input);
					if (t != null) {
						return t;
					} else {
						if (input instanceof DriveStateChangedEvent) {
							if (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)
									== ActionState.ABORTED_RESUMING_POSSIBLE) {
								// Target equals current for Active states, so Resuming starts with
								// both set to currentScenario.
								return new Resuming(currentScenario,
										getTargetScenario(), getEnabledScenarios(), getValues());
							}
						} else if (input instanceof DataEvent) {
							if (CollectionsKt.contains((Iterable)
                                      ScenarioStateMachine.getSelectionActions(), ActionEvents
									.toActionKind((DataEvent)input))) {
								// The new target is the scenario carried by the DataEvent, while
								// current stays unchanged. For example, Stopped with current
								// FORWARDS and an event whose getScenario gives BACKWARDS yields
								// Driving(current FORWARDS, target BACKWARDS).
								return new Driving(currentScenario,
										ActionEvents.getScenario((DataEvent)input),
										getEnabledScenarios(), getValues());
							}
						}

						return null;
					}
				}
			});
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}

		@Override
		public Set getEnabledScenarios() {
			return this.enabledScenarios;
		}

		@Override
		public MachineValues getValues() {
			return this.values;
		}

		@Override
		public void setEnabledScenarios(Set set) {
			Intrinsics.checkNotNullParameter(set, "<set-?>");
			this.enabledScenarios = set;
		}

		@Override
		public void setValues(MachineValues m) {
			Intrinsics.checkNotNullParameter(m, "<set-?>");
			this.values = m;
		}
	}

	/**
	 * Waits after a resumable abort, holding the target chosen before it. It returns to Driving
	 * with the same current and target when the function status reaches READY_TO_START, or when a
	 * scenario selection DataEvent arrives.
	 */
	public static final class Resuming extends ScenarioState {
		public final Function1 function;
		public Set enabledScenarios;
		public MachineValues values;

		public Resuming(final Maneuver currentScenario, Maneuver targetScenario,
				Set enabledScenarios, MachineValues values) {
			super(currentScenario, targetScenario);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
			this.enabledScenarios = enabledScenarios;
			this.values = values;
			this.function = (new Function1<DriveInput, Transition2>() {
				public final Transition2 invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					Transition2 t = (Transition2) Resuming.super.getTransform().invoke(input);
					if (t != null) {
						return t;
					} else {
						if (input instanceof DriveStateChangedEvent) {
							if (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)
									== ActionState.READY_TO_START) {
								return new Driving(currentScenario,
										targetScenario, getEnabledScenarios(), getValues());
							}
						} else if (input instanceof DataEvent && CollectionsKt.contains(
                                    (Iterable) ScenarioStateMachine.getSelectionActions(),
                                    ActionEvents.toActionKind((DataEvent)input))) {
							// Unlike Active, this ignores the selection action's own scenario, and
							// Driving keeps the stored targetScenario.
							return new Driving(currentScenario,
									targetScenario, getEnabledScenarios(), getValues());
						}

						return null;
					}
				}
			});
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}

		@Override
		public Set getEnabledScenarios() {
			return this.enabledScenarios;
		}

		@Override
		public MachineValues getValues() {
			return this.values;
		}

		@Override
		public void setEnabledScenarios(Set set) {
			Intrinsics.checkNotNullParameter(set, "<set-?>");
			this.enabledScenarios = set;
		}

		@Override
		public void setValues(MachineValues m) {
			Intrinsics.checkNotNullParameter(m, "<set-?>");
			this.values = m;
		}
	}

	/**
	 * Root of all scenario states. It holds the fixed current and target maneuvers and the shared
	 * sync transform, and leaves the storage of enabled scenarios and values to subclasses through
	 * the abstract accessors.
	 */
	public abstract static class ScenarioState extends AbstractState {
		public final Maneuver currentScenario;
		public final Maneuver targetScenario;
		public final Function1 function;

		public ScenarioState(final Maneuver currentScenario, Maneuver targetScenario) {
			super();
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
			this.currentScenario = currentScenario;
			this.targetScenario = targetScenario;
			// Keeps enabled scenarios and values in sync with every drive state event
			this.function = (new Function1<DriveInput, Void>() {
				// Never returns a transition; subclasses call it through super.getTransform()
				// before applying their own rules.
				public final Void invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					if (input instanceof DriveStateChangedEvent) {
						// Enabled scenarios are replaced on every drive state event, whether or
						// not the values changed.
						setEnabledScenarios(ManeuverStatusUtils
								.getEnabledScenarios((DriveStateChangedEvent)input));
						MachineValues m = MachineValues.Companion
								.fromDriveStateChangedEvent((DriveStateChangedEvent)input);
						// Values and the callback are touched only when the derived values differ
						// by equals, so repeated identical events trigger no callback.
						if (!Intrinsics.areEqual(getValues(), m)) {
							// The previous values are kept so the bad-connection flag can be
							// compared after the update; for example, false before and true after
							// logs "isBadConnectionQuality changed to true".
							MachineValues previous = getValues();
							setValues(m);
							if (previous.isBadConnectionQuality() != m.isBadConnectionQuality()) {
								TaggedLogger logger = getLogger();
								if (logger != null) {
									TaggedLogger.DefaultImpls.debugWithDefaultTag(logger,
											"isBadConnectionQuality changed to " + m.isBadConnectionQuality(),
											null, 2, null);
								}
							}

							// When no callback is attached, the notification is simply skipped.
							StateMachine.StateCallback callback = stateCallbackOf(ScenarioState.this);
							if (callback != null) {
								callback.onStateValuesChange(m);
							}
						}
					}

					return null;
				}
			});
		}

		/**
		 * Static helper that reads the given state's callback from inside the anonymous sync
		 * function.
		 */
		public static final StateMachine.StateCallback stateCallbackOf(ScenarioState state) {
			return state.getStateCallback();
		}

		/**
		 * States are equal only when they share the simple class name, the enabled set and both
		 * maneuvers. Values are ignored, and Selected and Changed holding identical data are
		 * unequal.
		 */
		@Override
		public boolean equals(Object other) {
			if (other == null) {
				return false;
			} else if (!(other instanceof ScenarioState)) {
				return false;
			} else if (Intrinsics
					.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()).getSimpleName(),Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName())) {
				return Intrinsics.areEqual(((ScenarioState)other).getEnabledScenarios(),
						this.getEnabledScenarios())
						&& ((ScenarioState)other).currentScenario == this.currentScenario
						&& ((ScenarioState)other).targetScenario == this.targetScenario;
			} else {
				return false;
			}
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}

		@Override
		public int hashCode() {
			// Folds the superclass hash with the enabled set, current and target in that order:
			// ((base*31 + enabled)*31 + current)*31 + target.
			int base = super.hashCode();
			Set enabled = this.getEnabledScenarios();
			Maneuver current = this.currentScenario;
			Maneuver target = this.targetScenario;
			int result = base * 31 + enabled.hashCode();
			result = result * 31 + current.hashCode();
			result = result * 31 + target.hashCode();
			return result;
		}

		public final Maneuver getCurrentScenario() {
			return this.currentScenario;
		}

		public abstract Set getEnabledScenarios();

		public final Maneuver getTargetScenario() {
			return this.targetScenario;
		}

		public abstract MachineValues getValues();

		public abstract void setEnabledScenarios(Set scenarios);

		public abstract void setValues(MachineValues values);

		@Override
		public String toString() {
			// For the initial state this yields "Driving(currentScenario: INIT, targetScenario:
			// FORWARDS)"; enabled scenarios and values are left out.
			return Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName() + "(currentScenario: " +
                 this.currentScenario.name() + ", targetScenario: " + this.targetScenario.name()
                  + ")";
		}
	}

	/**
	 * Driving state, and also the initial state built by ScenarioMachineSpec with current INIT and
	 * target the default scenario.
	 */
	public static final class Driving extends ScenarioState {
		public final Function1 function;
		public Set enabledScenarios;
		public MachineValues values;

		public Driving(final Maneuver currentScenario,
				Maneuver targetScenario, Set enabledScenarios,
				MachineValues values) {
			super(currentScenario, targetScenario);
			Intrinsics.checkNotNullParameter(currentScenario, "currentScenario");
			Intrinsics.checkNotNullParameter(targetScenario, "targetScenario");
			Intrinsics.checkNotNullParameter(enabledScenarios, "enabledScenarios");
			Intrinsics.checkNotNullParameter(values, "values");
			this.enabledScenarios = enabledScenarios;
			this.values = values;
			this.function = (new Function1<DriveInput, Transition2>() {
				public final Transition2 invoke(DriveInput input) {
					Intrinsics.checkNotNullParameter(input, "input");
					Transition2 t = (Transition2) Driving.super.getTransform().invoke(input);
					if (t != null) {
						return t;
					} else {
						if (input instanceof DriveStateChangedEvent) {
							// The resumable-abort check runs before the scenario comparison, so an
							// abort event yields Resuming even if its scenario also changed.
							if (ManeuverStatusUtils.getFunctionStatus((DriveStateChangedEvent)input)
									== ActionState.ABORTED_RESUMING_POSSIBLE) {
								return new Resuming(currentScenario,
										targetScenario, getEnabledScenarios(), getValues());
							}

							Maneuver selected = ScenarioSelectionStateKt.toScenario((DriveStateChangedEvent)input);
							// Compares against currentScenario, not targetScenario. From the
							// initial Driving(INIT, FORWARDS), any drive state event mapping to a
							// scenario other than INIT leads to Changed.
							if (currentScenario != selected) {
								return new Changed(selected, getEnabledScenarios(),
										getValues());
							}
						} else if (input instanceof ConnectionEvent) {
							// Stop once the connection event reaches the stop timeout
							if (Long.compare(((ConnectionEvent)input).getElapsedTime(), DiagnosisDurations.Companion.getThreshold())
                              >= 0) {
								// Stopped keeps currentScenario for both maneuvers and drops
								// targetScenario; an elapsed time equal to the threshold already
								// counts as reached.
								return new Stopped(currentScenario,
										getEnabledScenarios(), getValues());
							}
						}

						return null;
					}
				}
			});
		}

		@Override
		public Function1 getTransform() {
			return this.function;
		}

		@Override
		public Set getEnabledScenarios() {
			return this.enabledScenarios;
		}

		@Override
		public MachineValues getValues() {
			return this.values;
		}

		@Override
		public void setEnabledScenarios(Set set) {
			Intrinsics.checkNotNullParameter(set, "<set-?>");
			this.enabledScenarios = set;
		}

		@Override
		public void setValues(MachineValues m) {
			Intrinsics.checkNotNullParameter(m, "<set-?>");
			this.values = m;
		}
	}

	/**
	 * Static-style accessors for the default scenario and the maneuver set; the marker constructor
	 * only delegates to the no-argument one.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {}

		public final Maneuver getDefaultScenario() {
			return DEFAULT_SCENARIO;
		}

		public final Set getScenarioManeuvers() {
			return ScenarioStateMachine.SCENARIO_MANEUVERS;
		}
	}
}
