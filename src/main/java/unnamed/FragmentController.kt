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

    fun dismissBottomSheet()
}
