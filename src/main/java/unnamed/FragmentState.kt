package unnamed

/**
 * The state object a BaseFragment carries as its delegate; BaseFragment hands its lifecycle on to it.
 */
interface FragmentState {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onViewCreated() {}
    fun onDestroyView() {}
    fun onDestroy() {}
}
