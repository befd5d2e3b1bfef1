package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' bottom inset while bottom is set; the padding is counted from
 * the view's own, so repeated insets never stack.
 */
fun View.applyWindowInsetsPadding(bottom: Boolean) {
    val initialState = InitialViewState(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val inset = if (bottom) insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom else 0
        view.setPaddings(bottom = initialState.padding.bottom + inset)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The dashboard is light: dark status bar icons. */
fun View.applyDashboardSystemUi() = enableLightStatusBar()

/** The parking scenario is dark: light status bar icons. */
fun View.applyScenarioSystemUi() = disableLightStatusBar()
