package unnamed

/**
 * A screen that MainActivity asks first on a back press (BaseViewModelFragment): true when the
 * screen handled it.
 */
interface MainActivityListener : BackPressListener {
    fun onBackPressed(): Boolean

    override fun handleBackPress(): Boolean = onBackPressed()
}
