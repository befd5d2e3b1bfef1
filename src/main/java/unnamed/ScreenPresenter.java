/*
 * Links a ScreenController to a state machine screen state and filters the user actions the
 * controller reports. start accepts only a state whose class is in the controller's screen
 * actions, stores the caller's callback and, when the state differs from the current one, installs
 * it. Installing registers userActionHandler on the controller and pushes the parent state
 * machine's current state. Reported actions reach the callback only if the controller allows them.
 * start and stop are synchronized on the presenter, and stop detaches the callback, the handler
 * and the state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScreenPresenter {
    public final ParkAssistDependencies dependencies;
    public final ScreenController viewModelController;
    /**
     * Set by start and cleared by stop; while it is null, allowed actions are dropped without any
     * log.
     */
    public Function1 onUserAction;
    public final Function1 userActionHandler;
    public Transition2 screenState;

    public ScreenPresenter(ScreenController viewModelController, ParkAssistDependencies dependencies) {
        Intrinsics.checkNotNullParameter(viewModelController, "viewModelController");
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        this.viewModelController = viewModelController;
        this.dependencies = dependencies;
        this.userActionHandler = action -> ScreenPresenter.handleUserAction(ScreenPresenter.this, (ActionKind) action);
    }

    /**
     * Runs for every action the controller reports through userActionHandler. Example: an action
     * missing from getAllowedActions is never forwarded and produces one error log naming the
     * action and the controller's class.
     */
    public static final Unit handleUserAction(final ScreenPresenter screenPresenter, ActionKind userAction) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        boolean contains = screenPresenter.viewModelController.getAllowedActions().contains(userAction);
        if (contains) {
            Function1 onUserAction = screenPresenter.onUserAction;
            if (onUserAction != null) {
                onUserAction.invoke(userAction);
            }
        } else {
            TaggedLogger logger = screenPresenter.dependencies.getLogger();
            String message = "Blocking user action " + userAction.name() + " as it is not supported for "
                    + Reflection.getOrCreateKotlinClass(screenPresenter.viewModelController.getClass()).getSimpleName() + ".";

            TaggedLogger.DefaultImpls.errorWithDefaultTag(logger, message, null, 2, null);
        }
        return Unit.INSTANCE;
    }

    public final ScreenController getViewModelController() {
        return viewModelController;
    }

    public final void applyScreenState(Transition2 screenState) {
        this.screenState = screenState;
        this.viewModelController.setHandler(this.userActionHandler);
        // The state is read back from the field; a state with no parent machine leaves the
        // controller's state unchanged.
        Transition2 currentScreenState = this.screenState;
        if (currentScreenState != null) {
            StateMachine stateMachine = currentScreenState.getParent();
            if (stateMachine != null) {
                this.viewModelController.updateState(stateMachine.getCurrentState());
            }
        }
    }

    public final synchronized void start(Transition2 screenState, Function1 onUserAction) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(onUserAction, "onUserAction");
        if (!this.viewModelController.getScreenActions().contains(Reflection.getOrCreateKotlinClass(screenState.getClass()))) {
            TaggedLogger logger = this.dependencies.getLogger();
            String message = "Cannot start with " + Reflection.getOrCreateKotlinClass(screenState.getClass()).getSimpleName() + " as it's not supported.";
            TaggedLogger.DefaultImpls.errorWithDefaultTag(logger, message, null, 2, null);
            return;
        }
        this.onUserAction = onUserAction;

        // Starting again with an equal state only swaps the callback, so the controller is not fed
        // the current state again.
        if (!Intrinsics.areEqual(screenState, this.screenState)) {
            clearScreenState();
            applyScreenState(screenState);
        }
    }

    public final synchronized void stop() {
        this.onUserAction = null;
        this.viewModelController.setHandler(null);
        clearScreenState();
    }

    public final void clearScreenState() {
        this.screenState = null;
    }
}
