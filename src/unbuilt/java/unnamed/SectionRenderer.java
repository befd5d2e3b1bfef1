package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Each section takes its own view model type. changed carries Compose change flags.
 */
public interface SectionRenderer {
    void renderBanner(Modifier modifier, ScenarioSelectionViewModel viewModel, Composer composer, int changed);

    void renderBody(Modifier modifier, ParkingViewModel viewModel, Composer composer, int changed);

    void renderDialog(Modifier modifier, DriveCorrectionViewModel viewModel, Composer composer, int changed);

    void renderFooter(Modifier modifier, ConnectionViewModel viewModel, Composer composer, int changed);

    void renderHeader(Modifier modifier, ChannelSession viewModel, Composer composer, int changed);

    void renderItem(Modifier modifier, TouchDiagnosisViewModel viewModel, Composer composer, int changed);

    void renderToolbar(Modifier modifier, DriveActivationViewModel viewModel, Composer composer, int changed);
}
