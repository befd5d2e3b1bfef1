package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

/**
 * Each section takes its own view model type. changed carries Compose change flags.
 */
public interface SectionRenderer {
    void renderBanner(Modifier modifier, ScenarioSelectionViewModel viewModel, Composer composer, int changed);

    void renderBody(Modifier modifier, ParkingFinishedViewModel viewModel, Composer composer, int changed);

    void renderDialog(Modifier modifier, DriveCorrectionViewModel viewModel, Composer composer, int changed);

    void renderFooter(Modifier modifier, ConnectionViewModel viewModel, Composer composer, int changed);

    void renderHeader(Modifier modifier, ParkingFailedViewModel viewModel, Composer composer, int changed);

    void renderItem(Modifier modifier, TouchDiagnosisViewModel viewModel, Composer composer, int changed);

    void renderToolbar(Modifier modifier, DriveActivationViewModel viewModel, Composer composer, int changed);
}
