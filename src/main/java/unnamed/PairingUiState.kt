package unnamed

/**
 * The plain delegate of screens that keep no state of their own.
 */
open class PairingUiState : FragmentState
