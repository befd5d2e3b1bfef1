package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color

// Restores the default system bar color when the effect is disposed.
class NetworkEffectHandle(
    private val networkEffectState: NetworkEffectState,
) : DisposableEffectResult {
    /**
     * Also runs when the screen leaves composition, so the tint never outlives it.
     */
    override fun dispose() =
        networkEffectState.update(
            statusBarColor = Color.Transparent,
        )
}
