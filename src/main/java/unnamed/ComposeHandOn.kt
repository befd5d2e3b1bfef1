// Hand-on classes under the names that the help screen's decompiled Compose output in Java calls
// where the real Compose member is mangled (value-class parameters) or takes another form.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** A node's property set as Compose's Updater.set does it: only on insertion or change. */
object Updater {
    @JvmStatic
    fun constructorImpl(composer: Composer): Composer = composer

    @JvmStatic
    fun create(composer: Composer): Composer = composer

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setImpl(composer: Composer, value: Any?, block: Function2<*, *, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, Unit>) = setImpl(composer, value, block)
}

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

object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)
}

object BorderModifiersKt {
    @JvmStatic
    fun solidBorderModifier(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}

object AlignmentHolder {
    @JvmField
    val Companion = this

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object ThemeTokens {
    object Spacing {
        fun getSectionSpacing(): Float = AppResources.Sizes.lg
    }
}

/** Material's Text and Icon in the forms the decompiled callers reach (see TextKt, IconKt). */
@Composable
fun HandOnText(text: String, modifier: Modifier, style: ComposeTextStyle) = Text(text, modifier, style = style)

@Composable
fun HandOnIcon(painter: Painter, modifier: Modifier, tint: Long) = Icon(painter, null, modifier, Color(tint.toULong()))
