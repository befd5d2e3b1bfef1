package unnamed

/**
 * Asked by MainActivity on a back press, newest first; true means the press was handled.
 */
interface BackPressListener {
    fun handleBackPress(): Boolean
}
