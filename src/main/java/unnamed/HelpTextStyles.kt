package unnamed

import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/** The help screen's paragraph styles: body text, a tappable number, a note. */
object TextStyles {
    fun paragraph(): ComposeTextStyle = DesignTokens.TextStyles.bodyMedium

    fun paragraphPrimary(): ComposeTextStyle = DesignTokens.TextStyles.bodyMedium.copy(color = DesignTokens.ColorPalette.accent)

    fun paragraphSecondary(): ComposeTextStyle = DesignTokens.TextStyles.bodySmall
}
