package unnamed

/**
 * What a bottom sheet tells the controller that showed it (FragmentControllerImpl).
 */
interface SheetActionHandler {
    fun onSheetDismissed()
}
