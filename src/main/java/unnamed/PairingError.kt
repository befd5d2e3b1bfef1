package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.vw.remote.R

/**
 * Why pairing can't go on (QrCodePairingFlowKt's camera permission): the title, the error's text,
 * the way to the app's settings when showSettingsButton is set, and back.
 */
@Composable
fun PairingErrorContent(
    modifier: Modifier,
    error: PairingError,
    titleRes: Int,
    onClickOpenSettings: () -> Unit,
    showSettingsButton: Boolean,
    onNavigateBack: () -> Unit,
    secondaryText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(DesignTokens.Sizes.lg)) {
        // Light text on the QR-code flow's dark background.
        Text(stringResource(titleRes), color = colorResource(R.color.text_on_screen), style = DesignTokens.TextStyles.titleLarge)
        Text(stringResource(error.messageRes), style = DesignTokens.TextStyles.bodyMedium)
        if (showSettingsButton) {
            VWPrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.pairing_open_settings), onClick = onClickOpenSettings)
        }
        VWSecondaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.pairing_back), onClick = onNavigateBack)
    }
}
