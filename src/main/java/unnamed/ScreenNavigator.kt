package unnamed

/** The dashboard's screen navigation: through the vehicle screen in front (Navigator). */
object ScreenNavigator {
    fun navigate(fragment: AppFragment, clearBackStack: Boolean = false) = Navigator.navigateTo(fragment, clearBackStack)
}

/** The dashboard's bottom sheets: dismissed through the registered fragment controllers. */
object BottomSheetController {
    fun dismiss() = DialogManager.tracker.notifyAll { (it as FragmentController).dismissBottomSheet() }
}
