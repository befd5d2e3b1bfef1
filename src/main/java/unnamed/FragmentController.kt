/*
 * Declares what a fragment asks of the controller that shows its container's fragments. The calls
 * cover replacing, showing, stacking and popping fragments, progress text, a message screen, and
 * bottom sheets with added actions.
 */
package unnamed

/**
 * What a BaseFragment asks of the controller that shows the fragments of its container
 * (FragmentControllerImpl).
 */
interface FragmentController {
    fun setProgressHidden(hidden: Boolean)

    fun replaceFragment(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment)

    fun showFragment(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment, replace: Boolean)

    fun addFragmentToBackStack(viewModelFragmentShowing: BaseFragment<*>, fragmentToShow: AppFragment)

    fun showProgressText(progressText: String)

    fun dismissProgressMessage()

    fun popBackStack()

    fun showMessageScreen()

    /**
     * Both action and enabled may be passed as null.
     */
    fun addBottomSheetAction(text: String, action: (() -> Unit)?, enabled: Boolean?)

    fun showBottomSheet(bottomSheetViewModel: BottomSheetType)

    fun showInfoBottomSheet(bottomSheetViewModel: BottomSheetType)

    fun dismissBottomSheet()

    /**
     * Unlike showFragment, it takes the back-stack choice as a flag alongside replace.
     */
    fun navigate(fragment: AppFragment, addToBackStack: Boolean, replace: Boolean)

    fun removeBottomSheetFragment()
}
