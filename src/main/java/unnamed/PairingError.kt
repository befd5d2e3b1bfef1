package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
        Text(stringResource(titleRes), style = DesignTokens.TextStyles.titleLarge)
        Text(stringResource(error.messageRes), style = DesignTokens.TextStyles.bodyMedium)
        if (showSettingsButton) {
            VWTextButton(Modifier.fillMaxWidth(), onClickOpenSettings, content = { Text(stringResource(R.string.pairing_open_settings)) })
        }
        VWTextButton(Modifier.fillMaxWidth(), onNavigateBack, content = { Text(stringResource(R.string.pairing_back)) })
    }
}
