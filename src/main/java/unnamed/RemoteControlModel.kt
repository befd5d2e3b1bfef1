package unnamed

/**
 * The state type of RemoteControlFragment, the root fragment.
 */
interface RemoteControlModel : FragmentState
