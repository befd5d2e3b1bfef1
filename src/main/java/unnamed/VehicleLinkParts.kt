package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import technology.cariad.cat.gen1.ConnectionState
import technology.cariad.cat.gen1.SlidingWindowState

// What RemoteVehicleConformingWrapper (the car's link as the native core's session takes it) uses.

/** The car's link as the host hands it to the parking screen (RemoteParkAssistFragment.create). */
interface VehicleLink {
    fun setListener(listener: RemoteVehicleListener?)

    fun sendData(payload: ArrayList<Byte>, address: Long, priority: Byte)

    fun connect()

    fun disconnect()
}

/** What the car's link tells: its connection, its sliding window and the messages it receives. */
interface RemoteVehicleListener {
    fun onConnectionStateChanged(connectionState: ConnectionState)

    fun onSlidingWindowStateChanged(slidingWindowState: SlidingWindowState)

    fun onMessageReceived(payload: ArrayList<Byte>, address: Long, priority: Byte)
}

/** A dispatcher on a thread of its own under [name]. */
class NamedDispatcher(private val name: String) : CoroutineDispatcher() {
    private val thread = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }

    override fun dispatch(context: CoroutineContext, block: Runnable) = thread.execute(block)

    override fun toString() = name
}

/** A dispatcher under [name] that runs its tasks on the dispatcher of [context] (the default one if it has none). */
class ContextDispatcher(private val name: String, private val context: CoroutineContext) : CoroutineDispatcher() {
    private val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(this.context, block)

    override fun toString() = name
}

/**
 * The car link's thread context: the native core is called on [coreDispatcher] (its callback queue,
 * the session's executor), the car on [vehicleDispatcher] (its worker queue, where the session's
 * observers are told).
 */
class VehicleThreadContext(private val coreDispatcher: CoroutineDispatcher, private val vehicleDispatcher: CoroutineDispatcher) : ThreadContext {
    override val executor: Executor = coreDispatcher.asExecutor()
    override val coroutineContext: CoroutineContext = vehicleDispatcher

    fun callbackQueue() = TaskQueue(coreDispatcher)

    fun workerQueue() = TaskQueue(vehicleDispatcher)

    /** Runs the tasks posted to it, in order, on its dispatcher. */
    class TaskQueue(private val dispatcher: CoroutineDispatcher) {
        fun post(task: () -> Unit) = dispatcher.dispatch(EmptyCoroutineContext, Runnable(task))
    }
}
