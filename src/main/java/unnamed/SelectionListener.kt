package unnamed

/** Hears of a selection screen's confirmation (BaseSelectionFragment, the settings' theme screens). */
interface SelectionListener {
    fun onSelected()

    fun onConfirmed() = onSelected()
}

/** A screen that keeps its instance across configuration changes. */
interface RetainInstanceOwner {
    val isRetainInstance: Boolean get() = false
}

/** How the controller shows a screen: its default title, and whether it takes the whole screen. */
interface ScreenOptions {
    fun getDefaultTitle(): String

    fun isFullScreen(): Boolean
}
