package unnamed

/**
 * A fragment that hosts other fragments' views in its containers (RemoteControlFragment).
 */
interface ViewDelegateHost
