package unnamed

import android.content.Context
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * Closeable connection. Its members are those that its two implementers (RpaStarterManager,
 * RpaPluginWrapper) override; the suspending ones take a Continuation in Java, so their result may
 * arrive later through that continuation.
 */
interface DeviceConnection : Closeable {
   /** Whether Bluetooth is on. */
   val connectionState: StateFlow<Boolean>

   suspend fun sendRequest(vin: String)

   /** Whether the permissions are granted. */
   val eventFlow: StateFlow<Boolean>

   /** Starts scanning for the paired vehicles. */
   suspend fun execute()

   suspend fun pair(event: PairingEvent.Event)

   suspend fun readValue()

   /** Stops scanning. */
   fun disconnect()

   fun subscribe(vin: String, rpaStarterConfiguration: RpaStarterConfiguration): RpaStarter?

   /** The paired VINs. */
   val stateFlow: StateFlow<Set<String>>

   companion object DeviceConnectionCompanion {
      /**
       * Every argument except options goes through Intrinsics.h. options is passed on as given,
       * even if it is null.
       */
      fun create(context: Context, configuration: RpaConfiguration, pairingManager: PairingEvent, options: Job?, ioDispatcher: CoroutineDispatcher): DeviceConnection {
         return RpaStarterManager(context, options, configuration, pairingManager, ioDispatcher)
      }
   }
}
