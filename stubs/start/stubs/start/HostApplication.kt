// Stands in for the Android host's part in starting VWRemoteApplication: on a device each process
// creates the Application once, while Robolectric creates a new one for every test in the same JVM.
// So before the app starts Koin again, the previous test's Koin is stopped, as the end of its
// process would have done, and the gen1 native core's state (which a process holds) starts anew.
// The maker's backend is reached at its own URLs: the host's network
// routes them to the backend stand-in (stubs/backend), started here once per JVM. Everything else
// is VWRemoteApplication's own onCreate.
package stubs.start

import com.vw.remote.VWRemoteApplication
import gen1.ShadowGeneratedBLEManager
import org.koin.core.context.stopKoin
import stubs.backend.BackendStandIn

class HostApplication : VWRemoteApplication() {
    override fun onCreate() {
        stopKoin()
        ShadowGeneratedBLEManager.reset()
        BackendStandIn.start()
        super.onCreate()
    }
}
