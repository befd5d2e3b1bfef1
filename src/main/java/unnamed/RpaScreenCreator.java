/*
 * Lists the screens a parking session can show, one composable method for each kind of view model;
 * an implementation draws each screen from its view model and is called with the Composer and
 * change bits that Compose passes along when Java calls a composable.
 */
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
 * The parking session's screens, one for each kind of view model. changed carries Compose change flags.
 */
public interface RpaScreenCreator {
    void ScenarioSelectionAndDriveScreen(Modifier modifier, ScenarioSelectionViewModel viewModel, Composer composer, int changed);

    /**
     * The finished screen's view model gives its values through the extension flows in
     * RpaScaffold.kt, such as isSecurelyParked, handbrakeOn and windowsOpen, which read them from
     * the view model cast to ParkingViewModel.
     */
    void ParkingFinishedScreen(Modifier modifier, ParkingFinishedViewModel viewModel, Composer composer, int changed);

    void DriveCorrectionScreen(Modifier modifier, DriveCorrectionViewModel viewModel, Composer composer, int changed);

    void ConnectionEstablishmentScreen(Modifier modifier, ConnectionViewModel viewModel, Composer composer, int changed);

    void ParkingFailedScreen(Modifier modifier, ParkingFailedViewModel viewModel, Composer composer, int changed);

    void TouchDiagnosisScreen(Modifier modifier, TouchDiagnosisViewModel viewModel, Composer composer, int changed);

    void DriveActivationScreen(Modifier modifier, DriveActivationViewModel viewModel, Composer composer, int changed);
}
