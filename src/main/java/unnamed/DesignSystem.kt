package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

// The design system's Compose side: AppResources' values as Compose types, and the small
// composables that the bottom sheets and buttons use.

private fun color(packed: Long) = Color(packed.toULong())

/** AppResources' tokens as Dp, Color and Compose text styles. */
object DesignTokens {
    fun getString(id: Int): String = AppResources.getString2(id)

    object Sizes {
        val tiny: Dp = AppResources.Sizes.tiny.dp
        val xxs: Dp = AppResources.Sizes.s.dp
        val xs: Dp = AppResources.Sizes.xs.dp
        val sm: Dp = AppResources.Sizes.sm.dp
        val md: Dp = AppResources.Sizes.md.dp
        val lg: Dp = AppResources.Sizes.lg.dp
        val xl: Dp = AppResources.Sizes.xl.dp
        val xxl: Dp = AppResources.Sizes.xxl.dp
        val screenPadding: Dp = AppResources.Sizes.lgPlus.dp
        val borderWidth: Dp = AppResources.Dimens.thin.dp
        val iconSize: Dp = AppResources.Sizes.xl.dp
    }

    object Dimens {
        val hairline: Dp = AppResources.Dimens.hairline.dp
        val borderWidth: Dp = AppResources.Dimens.thin.dp
        val cornerRadius: Dp = AppResources.Dimens.medium.dp
        val large: Dp = AppResources.Dimens.large.dp
        val huge: Dp = AppResources.Dimens.huge.dp
    }

    object ColorPalette {
        val primary: Color = color(AppResources.ColorPalette.primary)
        val accent: Color = color(AppResources.ColorPalette.teal)
        val background: Color = color(AppResources.ColorPalette.offWhite)
        val divider: Color = color(AppResources.ColorPalette.red)
        val border: Color = color(AppResources.ColorPalette.gray)
        val teal: Color = color(AppResources.ColorPalette.teal)
        val shadow: Color = color(AppResources.ColorPalette.shadow)
    }

    object TextStyles {
        val body: ComposeTextStyle = AppResources.TextStyles.body.toStyle()
        val bodyLarge: ComposeTextStyle = AppResources.TextStyles.bodyLarge.toStyle()
        val bodyMedium: ComposeTextStyle = AppResources.TextStyles.bodyMedium.toStyle()
        val bodySmall: ComposeTextStyle = AppResources.TextStyles.bodySmall.toStyle()
        val footnote: ComposeTextStyle = AppResources.TextStyles.footnote.toStyle()
        val titleLarge: ComposeTextStyle = AppResources.TextStyles.titleLarge.toStyle()
        // AppResources' titleMedium is white, for a dark fill (the pairing start page's chosen card); the
        // tokens' titles stand on the sheets' and pages' light backgrounds.
        val titleMedium: ComposeTextStyle = AppResources.TextStyles.titleMedium.toStyle().copy(color = color(AppResources.ColorPalette.darkGreen))
        val subtitle: ComposeTextStyle = AppResources.TextStyles.subtitle.toStyle()
        val labelLarge: ComposeTextStyle = AppResources.TextStyles.labelLarge.toStyle()
        val label: ComposeTextStyle = AppResources.TextStyles.label.toStyle()
        val caption: ComposeTextStyle = AppResources.TextStyles.caption.toStyle()
        val overlineSmall: ComposeTextStyle = AppResources.TextStyles.overlineSmall.toStyle()
        val buttonLabel: ComposeTextStyle = AppResources.TextStyles.buttonLabel.toStyle()
    }
}

/** The button colours and text style of the app's theme. */
object AppTheme {
    // The drive correction's control sizes (dp) and icons, as DriveCorrectionControlKt.java reads them: the drive controls' own.
    class ControlSizes(val driveButtonSize: Float, val stopButtonSize: Float)
    class ControlIcons(val backward: Int, val forward: Int)

    fun getSizes(composer: Any?, changed: Int) = ControlSizes(ScenarioSelectionTheme.driveButtonSize, ScenarioSelectionTheme.actionButtonSize)

    fun getIcons(composer: Any?, changed: Int) = ControlIcons(com.vw.remote.R.drawable.ic_scenario_backwards, com.vw.remote.R.drawable.ic_scenario_forwards)

    object Buttons {
        fun primary(): ButtonTheme = AppResources.ComponentColors.primaryColors

        fun secondary(): ButtonTheme = AppResources.ComponentColors.secondaryColors
    }

    object Typography {
        fun button(): ComposeTextStyle = AppResources.TextStyles.buttonLabel.toStyle()

        val headline: ComposeTextStyle = AppResources.TextStyles.titleMedium.toStyle()
        val body: ComposeTextStyle = AppResources.TextStyles.label.toStyle()
    }

    // The pairing screen's margins and header colours.
    object Dimensions {
        val pageHorizontalPadding: Dp = AppResources.Sizes.lgPlus.dp
        val pageTopPadding: Dp = AppResources.Sizes.md.dp
        val headerHorizontalPadding: Dp = AppResources.Sizes.lg.dp
    }

    object Colors {
        val headerBackground: Color = color(AppResources.ColorPalette.white)
        val headerContent: Color = color(AppResources.ColorPalette.darkGreen)

        // The scanning screen's veil over the camera picture and its content.
        val scrim: Color = Color.Black.copy(alpha = 0.4f)
        val onScrim: Color = color(AppResources.ColorPalette.white)
    }

    object Sizes {
        val horizontalPadding: Dp = AppResources.Sizes.lgPlus.dp
        val bottomPadding: Dp = AppResources.Sizes.xxl.dp
        val scanCornerSize: Dp = AppResources.Sizes.xxxl.dp
    }

    // The failure page's margins and texts (PairingErrorScreenKt).
    object Spacing {
        fun screenPadding(): Float = AppResources.Sizes.lgPlus
        fun contentSpacing(): Float = AppResources.Sizes.lg
        fun bottomPadding(): Float = AppResources.Sizes.xxl
        fun buttonPadding(): Float = AppResources.Sizes.xs
    }

    object TextStyles {
        fun titleStyle(): TextStyle = AppResources.TextStyles.titleLarge
        fun bodyStyle(): TextStyle = AppResources.TextStyles.bodyMedium
    }
}

/** A text button's label padding and style. */
class TextButtonStyle(val padding: PaddingValues, val textStyle: ComposeTextStyle)

object TextButtonStyles {
    val small = TextButtonStyle(
        PaddingValues(horizontal = DesignTokens.Sizes.lg, vertical = DesignTokens.Sizes.xxs),
        AppTheme.Typography.button(),
    )

    private val default = TextButtonStyle(
        PaddingValues(horizontal = DesignTokens.Sizes.xl, vertical = DesignTokens.Sizes.md),
        AppTheme.Typography.button(),
    )

    fun defaultStyle(): TextButtonStyle = default
}

/** A text in one style, as the sheets' titles take it. */
fun String.toTaggedText(style: ComposeTextStyle): AnnotatedString = AnnotatedString(this, style.toSpanStyle())

/** The app's icons; each is drawn as a plain placeholder disc in its own colour. */
enum class HelpTopic(val color: Color) {
    Close(color(AppResources.ColorPalette.slate)),
    Legal(color(AppResources.ColorPalette.teal)),
    Car(color(AppResources.ColorPalette.darkGreen)),
    CarBlue(color(AppResources.ColorPalette.blue)),
    Help1(color(AppResources.ColorPalette.teal)),
    Help2(color(AppResources.ColorPalette.teal)),
    Help3(color(AppResources.ColorPalette.teal)),
    Help4(color(AppResources.ColorPalette.teal)),
    Help5(color(AppResources.ColorPalette.teal)),
    Help6(color(AppResources.ColorPalette.teal)),
    Info(color(AppResources.ColorPalette.slate)),
    Alert(color(AppResources.ColorPalette.red)),
}

@Composable
fun AppIcon(icon: HelpTopic, modifier: Modifier = Modifier) {
    Box(modifier.size(24.dp).background(icon.color, CircleShape))
}

/** SpacingKt.verticalSpacer, under the name its Kotlin callers use. */
@Composable
fun VerticalSpacer(height: Dp) = SpacingKt.verticalSpacer(height.value, currentComposer, 0)

/** DividerKt.Divider, under the name its Kotlin callers use: a thin line; fullWidth spans the row, otherwise it takes the last four fifths of it. */
@Composable
fun ListDivider(modifier: Modifier = Modifier, fullWidth: Boolean = false) = DividerKt.Divider(modifier, fullWidth, currentComposer, 0, 0)

/** The design system as the legal screen reads it: texts, colours, sizes and the text style. */
object DesignSystem {
    fun getString2(id: Int): String = AppResources.getString2(id)

    object ColorScheme {
        val switchThumb: Color = color(AppResources.ColorPalette.white)
        val switchTrackChecked: Color = color(AppResources.ColorPalette.teal)
        val switchTrackUnchecked: Color = color(AppResources.ColorPalette.slate)
        val disabled: Color = color(AppResources.ColorPalette.slate)
    }

    object Sizes {
        val contentPadding: Dp = DesignTokens.Sizes.lg
        val md: Dp = DesignTokens.Sizes.md
        val itemSpacing: Dp = DesignTokens.Sizes.sm
    }

    object TextStyles {
        val defaultStyle: ComposeTextStyle = DesignTokens.TextStyles.bodyMedium
    }
}
