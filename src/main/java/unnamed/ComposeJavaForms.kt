package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.vw.remote.R
import androidx.compose.foundation.rememberScrollState as composeRememberScrollState
import androidx.compose.material.Text as MaterialText

// The Compose calls of the decompiled Java screens (ChoosePairingOptionKt, the help, delete-vehicle, privacy and parking
// screens) under the names of the library's file classes and the forms they use, where the real member has a mangled name (Dp and Color parameters) or is only
// reachable through Kotlin's default arguments: each hands on to the real library. A mask argument
// marks the arguments left at their defaults, as Kotlin's $default forms read it.

private fun color(packed: Long) = Color(packed.toULong())

object Updater {
    @JvmStatic
    fun constructor(composer: Composer): Composer = composer

    @JvmStatic
    fun constructorImpl(composer: Composer): Composer = composer

    @JvmStatic
    fun create(composer: Composer): Composer = composer

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        androidx.compose.runtime.Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @JvmStatic
    fun setImpl(composer: Composer, value: Any?, block: Function2<*, *, *>) = set(composer, value, block)
}

object AlignmentHolder {
    @JvmField
    val Companion = this

    val top: Arrangement.Vertical get() = Arrangement.Top

    val center: Arrangement.HorizontalOrVertical get() = Arrangement.Center

    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object WeightedRowScope {
    @JvmStatic
    fun weight(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }

    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}

object SizeKt {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    /** fillMaxWidth(fraction); mask bit 1 leaves the fraction at 1. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxSize(fraction); mask bit 1 leaves the fraction at 1. */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
}

object PaddingKt {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun PaddingValues(horizontal: Float, vertical: Float) = androidx.compose.foundation.layout.PaddingValues(horizontal.dp, vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )
}

object OffsetKt {
    /** offset(x, y); bit n of mask leaves value n at 0. */
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, mask: Int, marker: Any?) =
        modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp)
}

object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)

    /** background(color) with the default rectangle shape (mask bit 2). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?) =
        modifier.background(color(color), if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}

object BorderModifiersKt {
    @JvmStatic
    fun drawBorder(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, color(color), shape)
}

object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)
}

object ClickableKt {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?) =
        modifier.clickable(if (mask and 1 != 0) true else enabled, label, null, onClick)
}

object AnimationSpecKt {
    /** tween(durationMillis, delayMillis, easing); mask bit 1 leaves the delay at 0. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, mask: Int, marker: Any?): FiniteAnimationSpec<*> =
        androidx.compose.animation.core.tween<Any?>(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)
}

/** expandVertically and shrinkVertically with their defaults but the animation spec. */
@Suppress("UNCHECKED_CAST")
object EnterExitTransitionKt {
    @JvmStatic
    fun expandVertically(spec: FiniteAnimationSpec<*>, expandFrom: Any?, clip: Boolean, initialHeight: Any?, mask: Int, marker: Any?): EnterTransition =
        androidx.compose.animation.expandVertically(spec as FiniteAnimationSpec<IntSize>)

    @JvmStatic
    fun shrinkVertically(spec: FiniteAnimationSpec<*>, shrinkTowards: Any?, clip: Boolean, targetHeight: Any?, mask: Int, marker: Any?): ExitTransition =
        androidx.compose.animation.shrinkVertically(spec as FiniteAnimationSpec<IntSize>)
}

object ScrollKt {
    @Composable
    @JvmStatic
    fun rememberScrollState(initial: Int = 0) = composeRememberScrollState(initial)

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean, mask: Int, marker: Any?) =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, reverseScrolling = reverseScrolling)
}

object RememberSaveableKt {
    /** rememberSaveable with the default saver, as the Java screens call it (the MutableState overload shares the name). */
    @Composable
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any? = null, key: String? = null, init: () -> Any): Any =
        androidx.compose.runtime.saveable.rememberSaveable(*inputs, key = key, init = init)
}

object TextKt {
    /** The text (a String or an AnnotatedString) in the app's style, in the given colour if one is set. */
    @Composable
    @JvmStatic
    fun Text(
        text: Any, modifier: Modifier? = Modifier, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
        fontWeight: FontWeight? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: TextDecoration? = null,
        textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1, onTextLayout: Any? = null, style: TextStyle? = null,
    ) {
        val textColor = if (color == 0L) Color.Unspecified else color(color)
        val baseStyle = style?.toStyle() ?: androidx.compose.ui.text.TextStyle.Default
        val composeStyle = baseStyle.copy(fontWeight = fontWeight ?: baseStyle.fontWeight, textDecoration = textDecoration ?: baseStyle.textDecoration)
        when (text) {
            is AnnotatedString -> MaterialText(text, modifier ?: Modifier, textColor, style = composeStyle)
            else -> MaterialText(text.toString(), modifier ?: Modifier, textColor, style = composeStyle)
        }
    }

    /** The AnnotatedString form, with inline content (which these callers leave empty). */
    @Composable
    @JvmStatic
    fun Text(
        text: AnnotatedString, modifier: Modifier? = Modifier, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
        fontWeight: FontWeight? = null, fontFamily: Any? = null, letterSpacing: Long = 0L, textDecoration: TextDecoration? = null,
        textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1, inlineContent: Any? = null, onTextLayout: Any? = null, style: TextStyle,
    ) = Text(text as Any, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

object ClickableTextKt {
    /** A styled text whose taps report their character offset. */
    @Composable
    @JvmStatic
    fun ClickableText(
        text: TaggedText, modifier: Modifier? = Modifier, style: TextStyle, softWrap: Boolean = true, overflow: Int = 0,
        maxLines: Int = Int.MAX_VALUE, onTextLayout: Any? = null, onClick: (Int) -> Unit,
    ) = androidx.compose.foundation.text.ClickableText(text.text, modifier ?: Modifier, style.toStyle(), onClick = onClick)
}

object IconKt {
    @Composable
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = 0L) =
        Icon(painter, contentDescription, modifier ?: Modifier, if (tint == 0L) Color.Unspecified else color(tint))
}

object ButtonKt {
    /** The start-pairing button: the app's text button with its word. */
    @Composable
    @JvmStatic
    fun TextButton(modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) =
        VWPrimaryButton(modifier, enabled, stringResource(R.string.pairing_start), onClick = onClick)
}

/** The Java screens' form of a SpanStyle: of its values the colour, font weight and decoration are read, each unless its mask bit defaults it. */
class TextStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: Any?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?, mask: Int, marker: Any?,
) {
    val spanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else color(color), fontWeight = if (mask and 4 != 0) null else fontWeight,
        textDecoration = if (mask and 4096 != 0) null else textDecoration as TextDecoration?,
    )
}

/** The layout node's skippable updater, as the Java screens hand it to a modifier materializer. */
object SkippableNodeUpdater {
    @JvmStatic
    fun of(composer: Composer): Composer = composer

    @JvmStatic
    fun wrap(composer: Composer): Any = androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>(composer)
}

/** A packed colour (as Compose packs it) read as a Compose Color. */
object ColorValues {
    @JvmStatic
    fun toColor(color: Long): Long = color(color).value.toLong()
}

// A size or offset as Compose packs two floats in a Long: the first in the high 32 bits.
private fun packFloats(first: Float, second: Float): Long = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

private fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

object SizeUtils {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}

/** A DrawScope's members whose names are mangled (Dp, Size, Offset and Color parameters), in the Java screens' form. */
object DrawingScope {
    @JvmStatic
    fun toPx(scope: androidx.compose.ui.graphics.drawscope.DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun getSize(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Long = packFloats(scope.size.width, scope.size.height)

    /** drawLine(color, start, end, strokeWidth) with the default cap, path effect, alpha, filter and blend mode (mask 496). */
    @JvmStatic
    fun drawLine(
        scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
        pathEffect: Any?, alpha: Float, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?,
    ) = scope.drawLine(color(color), offset(start), offset(end), strokeWidth)
}

object BoxConstraintsForms {
    /** The box's scale: the dp count of its smaller maximum side, which the scene's layers are sized by. */
    @JvmStatic
    fun getZoomRatio(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = minOf(scope.maxWidth, scope.maxHeight).value
}
