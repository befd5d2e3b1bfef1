package unnamed

/**
 * A screen that the controller (FragmentControllerImpl) shows with slide transitions when it opts in.
 */
interface RootFragment {
    val usesSlideTransitions: Boolean
}
