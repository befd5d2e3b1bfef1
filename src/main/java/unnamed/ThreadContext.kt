package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Where the parking presenters call their native view model ([executor]) and where they tell
 * their observers ([coroutineContext]). Its callers name these two members
 * under several invented names.
 */
interface ThreadContext {
    val executor: Executor
    val coroutineContext: CoroutineContext
}
