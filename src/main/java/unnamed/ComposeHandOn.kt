// Hand-on classes under the names that the help screen's decompiled Compose output in Java calls
// where the real Compose member is mangled (value-class parameters) or takes another form.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

object Ja2 {
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    @JvmStatic
    fun b(composer: Composer, value: Any?, block: Function2<*, *, Unit>) = Updater.setImpl(composer, value, block)
}

object x7 {
    /** tween(durationMillis, delayMillis, easing); mask bit 1 leaves the delay at 0. */
    @JvmStatic
    fun j(durationMillis: Int, delayMillis: Int, easing: Easing, mask: Int, marker: Any?): FiniteAnimationSpec<*> =
        tween<Any?>(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)
}

object ThemeTokens {
    object Spacing {
        fun getSectionSpacing(): Float = AppResources.Sizes.lg
    }
}
