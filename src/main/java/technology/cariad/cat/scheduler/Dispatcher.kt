/*
 * Launches coroutines that pass the given Long to native execute, on the default pool or the main
 * thread.
 */
package technology.cariad.cat.scheduler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class Dispatcher : CoroutineScope {
    private external fun execute(
        nativeFunc: Long,
    )
    fun dispatchOnGlobal(
        nativeFunc: Long,
    ) { launch { execute(nativeFunc) } }

    fun dispatchOnMain(
        nativeFunc: Long,
    ) { launch(Dispatchers.Main) { execute(nativeFunc) } }

    /**
     * Holds no Job, so launched work has no parent that could cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
