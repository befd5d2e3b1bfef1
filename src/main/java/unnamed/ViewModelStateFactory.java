/*
 * Maps a ViewModelController to the ViewModelState that serves it by testing the controller's
 * subtype in a fixed order. Most subtypes get a fresh state that wraps the controller.
 * Scenario-selection and drive controllers instead reuse a current ScenarioViewModel by attaching
 * themselves to it, so both can end up on one state object. A controller of none of the listed
 * subtypes ends in NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ViewModelStateFactory {
    public static final ViewModelState create(ViewModelController controller, ViewModelState current) {
        // Fails at once on a null controller; current is not checked, and a null current falls
        // through to creating a new state.
        Intrinsics.checkNotNullParameter(controller, "<this>");
        ViewModelState viewModelState;
        if (controller instanceof ViewModelController.ListController) {
            // The trailing 0, 2, null follow Kotlin's default-argument calling convention: bit 2
            // marks the second parameter as omitted, so its declared default applies rather than
            // 0.
            viewModelState = (ViewModelState) (new ListState((ViewModelController.ListController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.PanelController) {
            viewModelState = (ViewModelState) (new PanelState((ViewModelController.PanelController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.ActivationController) {
            viewModelState = (ViewModelState) (new ViewModelStateHolder((ViewModelController.ActivationController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.ScenarioSelectionController) {
            // A current ScenarioViewModel is returned as it is after it takes the new controller,
            // so whatever it already holds carries over; any other or null current is dropped.
            if (current instanceof ScenarioViewModel) {
                ViewModelState existing = (ViewModelState) current;
                viewModelState = existing;
                ((ScenarioViewModel) existing).attachScenarioController((ViewModelController.ScenarioSelectionController) controller);
            } else {
                viewModelState = (ViewModelState) (new ScenarioViewModel((ViewModelController.ScenarioSelectionController) controller));
            }


        } else if (controller instanceof ViewModelController.DriveController) {
            if (current instanceof ScenarioViewModel) {
                ViewModelState existing = (ViewModelState) current;
                viewModelState = existing;
                ((ScenarioViewModel) existing).attachDriveController((ViewModelController.DriveController) controller);
            } else {
                viewModelState = (ViewModelState) (new ScenarioViewModel((ViewModelController.DriveController) controller));
            }


        } else if (controller instanceof ViewModelController.RouteController) {
            viewModelState = (ViewModelState) (new RouteState((ViewModelController.RouteController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.ViewController) {
            viewModelState = (ViewModelState) (new ViewStateHolder((ViewModelController.ViewController) controller, 0, 2, null));
        } else {
            if (!(controller instanceof ViewModelController.StateController)) {
                throw new NoWhenBranchMatchedException();
            }

            viewModelState = (ViewModelState) (new ControllerStateHolder((ViewModelController.StateController) controller, 0, 2, null));
        }

        return viewModelState;
    }
}
