/*
 * Backs a selection screen with a ThemeIconsState: items are its dark icon list, toggling the
 * check calls setDarkTheme, and all four texts come from string resources.
 */
package unnamed

public class HintPreference : BaseSelectionFragment() {

    override val items: List<Int> get() {
        return (delegate as ThemeIconsState).darkIcons
    }

    override fun getFooterText(): String {
        return AppResources.getString2(ResourceIds3.footerText)
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        (delegate as ThemeIconsState).setDarkTheme(isChecked)
    }

    override fun getTitleText(): String {
        return AppResources.getString2(ResourceIds3.titleText)
    }

    override fun getActionLabel(): String {
        return AppResources.getString2(ResourceIds3.actionLabel)
    }

    override fun getSummaryKey(): String {
        return AppResources.getString2(ResourceIds3.summaryText)
    }

    companion object {
        /**
         * Use this factory: items and onCheckedChanged cast delegate to ThemeIconsState, so any
         * other delegate fails with a cast error.
         */
        fun create(hintCallback: SelectionListener): HintPreference {
            val fragment = HintPreference()
            fragment.delegate = ThemeIconsState()
            fragment.setSelectionListener(hintCallback)
            return fragment
        }
    }

}
