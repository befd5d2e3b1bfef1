package unnamed;

public abstract class NodeViewFactory {
    public static final ViewModelState create(ViewModelController controller, ViewModelState current) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        ViewModelState viewModelState;
        if (controller instanceof ViewModelController.ListController) {
            viewModelState = (ViewModelState) (new ListState((ViewModelController.ListController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.PanelController) {
            viewModelState = (ViewModelState) (new PanelState((ViewModelController.PanelController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.ActivationController) {
            viewModelState = (ViewModelState) (new ViewModelStateHolder((ViewModelController.ActivationController) controller, 0, 2, null));
        } else if (controller instanceof ViewModelController.ScenarioSelectionSource) {
            if (current instanceof ScenarioViewModel) {
                ViewModelState existing = (ViewModelState) current;
                viewModelState = existing;
                ((ScenarioViewModel) existing).attachScenarioController((ViewModelController.ScenarioSelectionSource) controller);
            } else {
                viewModelState = (ViewModelState) (new ScenarioViewModel((ViewModelController.ScenarioSelectionSource) controller));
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
