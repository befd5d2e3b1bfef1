/*
 * Gives the section spacing as the large size from AppResources.Sizes.
 */
package unnamed

object ThemeTokens {
    object Spacing {
        fun getSectionSpacing(): Float = AppResources.Sizes.lg
    }
}
