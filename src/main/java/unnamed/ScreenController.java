/*
 * Base class for screen controllers that routes state transitions and user actions. updateState
 * sends each transition to one of four hooks by its runtime type and ignores idle transitions.
 * performUserAction checks an action against the default actions plus closing the screen. It posts
 * allowed actions to the dispatcher's RPA thread, where the controller's own onUserAction runs
 * first and then the replaceable handler. The handler starts as a function that logs the action as
 * blocked; setHandler installs another, and null restores that default.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class ScreenController implements PresenterLifecycle {

	public final ParkAssistDependencies dependencies;
	public final String tag;
	public final Function1 defaultHandler;
	public Function1 handler;

	public ScreenController(ParkAssistDependencies dependencies) {
		this.dependencies = dependencies;
		String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
		// KClass.getSimpleName returns null for anonymous or local classes, so the tag falls back
		// to a fixed name.
		tag = name == null ? "ViewModelController" : name;
		defaultHandler = (action) -> onBlockedAction(this, (ActionKind) action);
		handler = defaultHandler;
	}

	@Override
	public abstract ScreenType getState();

	public abstract ViewModelController getStateProvider();

	public abstract void onFirstState(DiagnosisStateBase firstState);

	public abstract void onSecondState(StateBase secondState);

	public abstract void onThirdState(AbstractState thirdState);

	/**
	 * The default for common states only logs a warning, so subclasses that receive CommonState
	 * transitions override it.
	 */
	public void onCommonState(CommonState commonState) {
		TaggedLogger logger = dependencies.getLogger();
		String tag = getTag();
		TaggedLogger.DefaultImpls.warnWithDefaultTag(logger, "updateCommon(" + commonState + ") was called in in " + tag + ". But not implemented!", null, 2, null);
	}

	public void onUserAction(ActionKind userAction) {
	}

	public void applyValues(VehicleStatusErrorInterruptor values) {
	}

	@Override
	public void start() {
		// STOP_AND_CLOSE_SCREEN is always in getAllowedActions, so this request always passes the
		// filter and is posted.
		performUserAction(ActionKind.STOP_AND_CLOSE_SCREEN);
	}

	@Override
	public void stop() {
		TaggedLogger.DefaultImpls.debugWithDefaultTag(dependencies.getLogger(), getTag() + " appearing", null, 2, null);
	}

	@Override
	public void release() {
		TaggedLogger.DefaultImpls.debugWithDefaultTag(dependencies.getLogger(), getTag() + " disappearing", null, 2, null);
	}

	public final void updateState(Transition2 transition) {
		if (transition instanceof IdleTransition) {
			return;
		}

		// Branch order matters if a transition extends more than one of these types: the first
		// match wins and no later hook is called.
		if (transition instanceof DiagnosisStateBase) {
			onFirstState((DiagnosisStateBase) transition);
		} else if (transition instanceof StateBase) {
			onSecondState((StateBase) transition);
		} else if (transition instanceof AbstractState) {
			onThirdState((AbstractState) transition);
		} else if (transition instanceof CommonState) {
			onCommonState((CommonState) transition);
		} else {
			TaggedLogger.DefaultImpls.warnWithDefaultTag(dependencies.getLogger(), "update(" + transition + ") cannot be processed. Unknown.", null, 2, null);
		}
	}

	/**
	 * The default actions plus closing the screen, which is always allowed.
	 */
	public final Set getAllowedActions() {
		return SetsKt.plus(getDefaultActions(), ActionKind.STOP_AND_CLOSE_SCREEN);
	}

	public abstract Set getScreenActions();

	public abstract Set getDefaultActions();

	/**
	 * Runs the user action on the dispatcher if it is allowed; otherwise logs a warning.
	 */
	public final void performUserAction(ActionKind userAction) {
		if (getAllowedActions().contains(userAction)) {
			// Logging, onUserAction and the handler all run inside the posted lambda, not within
			// this call.
			dependencies.getDispatcher().postToRpaThread(0L, () -> dispatchUserAction(this, userAction));
		} else {
			TaggedLogger.DefaultImpls.warnWithDefaultTag(dependencies.getLogger(), "Unsupported user action: " + userAction.name() + " during: " + Reflection.getOrCreateKotlinClass(getClass()).getSimpleName(), null, 2, null);
		}
	}

	public final void setHandler(Function1 newHandler) {
		handler = newHandler == null ? defaultHandler : newHandler;
	}

	public String getTag() {
		return tag;
	}

	public final ParkAssistDependencies getDependencies() {
		return dependencies;
	}

	public static final Unit onBlockedAction(ScreenController controller, ActionKind action) {
		TaggedLogger.DefaultImpls.warnWithDefaultTag(controller.dependencies.getLogger(), "User action " + action.name() + " was blocked.", null, 2, null);
		return Unit.INSTANCE;
	}

	public static final Unit dispatchUserAction(ScreenController viewModelController, ActionKind userAction) {
		TaggedLogger.DefaultImpls.infoWithDefaultTag(viewModelController.dependencies.getLogger(), viewModelController.getTag() + ".triggerUserAction(" + userAction.name() + ")", null, 2, null);
		viewModelController.onUserAction(userAction);
		// The handler field is read when the task runs, so a setHandler call made after posting
		// but before this point takes effect.
		viewModelController.handler.invoke(userAction);
		return Unit.INSTANCE;
	}
}
