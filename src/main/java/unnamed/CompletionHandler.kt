package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Where the SDK runs a completion: each result is posted through one.
 */
fun interface CompletionHandler {
    fun execute(task: () -> Unit)
}

/**
 * Posts [block] to run on this handler.
 */
fun CompletionHandler.post(block: () -> Unit) = execute(block)

/**
 * Runs [block] on [completionHandler].
 */
fun runCompletion(completionHandler: CompletionHandler, block: () -> Unit) = completionHandler.post(block)

/**
 * Runs completions on the main thread.
 */
object DefaultCompletionHandler : CompletionHandler {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(task: () -> Unit) {
        mainHandler.post(task)
    }
}

/**
 * Suspends until the callback handed to [block] is called, and returns its value.
 */
suspend fun <T> awaitCallback(block: (callback: (T) -> Unit) -> Unit): T =
    suspendCoroutine { continuation -> block { continuation.resume(it) } }

/**
 * Sends through a call that reports its result to a callback, and waits for that result; a call
 * that could not be made (null) counts as no error.
 */
object MessageSender {
    suspend fun <E> send(block: (callback: (E?) -> Unit) -> Unit?): E? =
        suspendCoroutine { continuation ->
            block { continuation.resume(it) } ?: continuation.resume(null)
        }
}

/**
 * The scope for the SDK's work that outlives a single call.
 */
object GlobalScopes {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/**
 * The scope that vehicle connections run their work in.
 */
object ConnectionCoroutineScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
