package unnamed

import androidx.compose.material.Shapes
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.vw.remote.R

// What RpaThemeKt.java (the parking screens' theme) and LocalInfoViewManagerKt.java call:
// the theme's value sets, each the written RpaTheme's (one theme), their composition locals and
// the registry; the info views' manager and state, and the theme's info icon.

/** The colours and type the parking screens' theme registered last. */
object ThemeRegistry {
    var colors: RpaTheme.Colors? = null
        private set
    var typography: RpaTheme.Typography? = null
        private set

    fun register(colors: RpaTheme.Colors, typography: RpaTheme.Typography) {
        this.colors = colors
        this.typography = typography
    }
}

object RpaColors {
    @JvmStatic
    fun get() = RpaTheme.colors
}

object RpaTypography {
    @JvmStatic
    fun get() = RpaTheme.typography
}

object RpaDimensions {
    @JvmStatic
    fun get() = RpaTheme.sizes
}

object RpaSpacing {
    @JvmStatic
    fun get() = RpaTheme.spacing
}

object RpaShapes {
    @JvmStatic
    fun get() = Shapes()
}

/** The theme's icon of the info views. */
class RpaIcons(val icon: Int) {
    companion object {
        @JvmStatic
        fun get() = RpaIcons(R.drawable.ic_baseline_warning_24)
    }
}

object LocalRpaColors {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaColors.get() }
}

object LocalRpaTypography {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaTypography.get() }
}

object LocalRpaDimensions {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaDimensions.get() }
}

object LocalRpaSpacing {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaSpacing.get() }
}

object LocalRpaShapes {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaShapes.get() }
}

object LocalRpaIcons {
    @JvmStatic
    val local = staticCompositionLocalOf { RpaIcons.get() }
}

/** An info view: its icon, title and text, and whether the parking process goes on under it. */
data class InfoViewState(val icon: Int, val title: String, val description: String?, val isProcessActive: Boolean)

/** Shows the parking screens' info views (the car's interruptions and the app's alerts). */
interface InfoViewManager {
    fun showInfoView(infoViewState: InfoViewState)
    fun removeInfoView(infoViewState: InfoViewState)
}

/** The info views shown, the latest last. */
class InfoViewManagerImpl : InfoViewManager {
    val infoViews = mutableStateListOf<InfoViewState>()

    override fun showInfoView(infoViewState: InfoViewState) {
        infoViews += infoViewState
    }

    override fun removeInfoView(infoViewState: InfoViewState) {
        infoViews -= infoViewState
    }
}
