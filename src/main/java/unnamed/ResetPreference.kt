/*
 * Fills the base selection screen with the light theme's title, summary, action, footer and icons,
 * and hands each change of its checkbox to the theme state it is created with.
 */
package unnamed

/**
 * The settings' light theme choice, HintPreference's counterpart: confirming with the box ticked
 * keeps the light theme.
 */
class ResetPreference : BaseSelectionFragment() {
    /**
     * The cast holds only when delegate is a ThemeIconsState, as create sets it; any other
     * delegate throws ClassCastException here and in onCheckedChanged.
     */
    override val items: List<Int> get() = (delegate as ThemeIconsState).lightIcons

    override fun getTitleText(): String = AppResources.getString2(ResourceIds3.lightTitleText)

    override fun getSummaryKey(): String = AppResources.getString2(ResourceIds3.lightSummaryText)

    override fun getActionLabel(): String = AppResources.getString2(ResourceIds3.lightActionLabel)

    override fun getFooterText(): String = AppResources.getString2(ResourceIds3.footerText)

    override fun onCheckedChanged(isChecked: Boolean) {
        (delegate as ThemeIconsState).setLightTheme(isChecked)
    }

    companion object {
        fun create(listener: SelectionListener): ResetPreference {
            val fragment = ResetPreference()
            // The delegate is set before the listener and before the fragment is handed out, so
            // the casts above find it.
            fragment.delegate = ThemeIconsState()
            fragment.setSelectionListener(listener)
            return fragment
        }
    }
}
