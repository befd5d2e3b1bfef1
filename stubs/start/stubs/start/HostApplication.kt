// Stands in for the Android host's part in starting VWRemoteApplication: on a device each process
// creates the Application once, while Robolectric creates a new one for every test in the same JVM.
// So before the app starts Koin again, the previous test's Koin is stopped, as the end of its
// process would have done, and the gen1 native core's state (which a process holds) starts anew;
// the gen1 SDK's BLE services are bindable before the app binds them (gen1.AndroidHost), as Android's are.
// So does Compose's main dispatcher, which lives for the JVM: Robolectric's reset of the main looper
// drops the dispatch that it had posted, and it would wait for that forever (Compose screens stop).
// Robolectric ends each test's Application with onTerminate, where a device's process would end: what
// the process held ends there, so that it does not run into the next test (a parking session still open,
// which would refuse the next one's start as already running; the log sinks' threads).
// The maker's backend is reached at its own URLs: the host's network
// routes them to the backend stand-in (stubs/backend), started here once per JVM. Everything else
// is VWRemoteApplication's own onCreate.
package stubs.start

import androidx.compose.ui.platform.AndroidUiDispatcher
import com.vw.remote.VWRemoteApplication
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import gen1.AndroidHost
import gen1.ShadowGeneratedBLEManager
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import technology.cariad.cat.gen1.ble.ARCBLEManager
import technology.cariad.cat.gen1.ble.BLEDeviceConnectionService
import technology.cariad.cat.gen1.ble.BLEScanService
import stubs.backend.BackendStandIn
import unnamed.LogSink
import unnamed.AppLogger
import unnamed.RpaInstanceHolder

class HostApplication : VWRemoteApplication() {
    override fun onCreate() {
        stopKoin()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            for (posted in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(posted).setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        // The services are bindable before the gen1 manager starts anew: a previous test's work that
        // still runs may make the new manager at once, and its binds must find them.
        AndroidHost.bindable(BLEScanService::class.java)
        AndroidHost.bindable(BLEDeviceConnectionService::class.java)
        ShadowGeneratedBLEManager.reset()
        ReflectionHelpers.setStaticField(ARCBLEManager::class.java, "instance", null)
        BackendStandIn.start()
        super.onCreate()
    }

    override fun onTerminate() {
        // The session's end runs on the main thread.
        RpaInstanceHolder.planner()?.let { it.stop(); ShadowLooper.idleMainLooper() }
        AppLogger.INSTANCE.sinks.forEach { (it as LogSink).stop() }
        super.onTerminate()
    }
}
