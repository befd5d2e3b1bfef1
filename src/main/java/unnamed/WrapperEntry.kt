package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * An observer that ListenerRegistry holds strongly, with the scope its notifications run in.
 */
internal data class WrapperEntry(val observer: Any, val scope: CoroutineScope?)
