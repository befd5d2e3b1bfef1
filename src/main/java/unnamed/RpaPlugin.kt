/*
 * Publishes a plugin object as pluginState and rebuilds it whenever the tracked MainActivity or
 * the local key pair changes. Lifecycle callbacks feed activityStateHolder, which drives an outer
 * transformLatest. Inside it, each key pair result produces one RpaPluginWrapper that stays open
 * until it is replaced. The plugin gets antennas from VehicleAntennaSource, permission prompts
 * from PermissionCallbacks bound to that activity, and strings looked up by resource name.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.vw.remote.MainActivity
import com.vw.remote.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import technology.cariad.cat.genx.DeviceInformation
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import unnamed.StoredVehicle.GenXOnlineSession

class RpaPlugin(
        application:Application,
        vehicleStorageService:VehicleRepository,
        secureStorageService:SecureStorageService,
        localKeyPairProvider:LocalKeyPairProvider
): PluginStateProvider {

    private val stringResolver = Translator { id -> resolveString(application,id) }

    private val deviceInformation = DeviceInformation(
        Build.MODEL,
        application.getString(R.string.device_display_name),
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE,
        "2.3.1 (2503141318)",
    )

    /**
     * Holds the MainActivity the plugin is bound to, or null when none is alive, which turns
     * pluginState into null.
     */
    private val activityStateHolder = MutableStateFlow<Activity?>(null)

    /**
     * Receives this before the constructor has finished, but its stateFlow starts Lazily, so
     * createPairing runs only once something collects the antennas.
     */
    private val vehicleAntennaSource =  VehicleAntennaSource(vehicleRepository =  vehicleStorageService, rpaPlugin = this)

    /**
     * Eagerly in GlobalScope starts collecting at construction and never stops, and value is null
     * until a key pair succeeds while an activity is present. Example: A is created and the key
     * pair succeeds, giving W1. Then MainActivity B is created, so W1's block is cancelled and
     * closed and W2 is built for B.
     */
    override val pluginState = activityStateHolder.transformLatest<Activity?, RpaPluginWrapper?> { activity ->
        val pluginFlow = if (activity == null) flowOf(null) else localKeyPairProvider.localKeyPair.transformLatest<Any?, RpaPluginWrapper?> { result ->

            Logger.debug { "rpaPlugin:creation() -> rpaplugin creation with localKeyPairResult=$result" }

            // On a failed key pair this emits null and ends the inner flow. pluginState stays null
            // until localKeyPair emits again or the activity changes.
            val localSigningKeyPair = when (result) {
                is Failure<*, *> -> {
                    emit(null)
                    return@transformLatest
                }
                is Success<*, *> -> result.result
                else -> throw NoWhenBranchMatchedException()
            }

            Logger.debug { "rpaPlugin:creation() -> rpaplugin creation with localKeyPairResult Value=$localSigningKeyPair" }


            // Bound to the activity of this emission, so toasts and rationale checks use the
            // activity the plugin was built for.
            val permissionsHandler = PermissionCallbacks(activity)

            val rpaPluginName = application.getString(R.string.rpa_plugin_name)
            // The id is a fixed prefix followed by modifyRpaPluginId applied to the localized
            // plugin name.
            val rpaPluginId = "technology.cariad.cat.remoteparkassist.plugin." + modifyRpaPluginId(rpaPluginName)

            val rpaPluginProxy = PairingEvent.factory.create(
                activity = activity,
                permissionHandler = permissionsHandler,
                storage = secureStorageService.repository,
                identity = deviceInformation,
                antennas = vehicleAntennaSource,
                id = rpaPluginId,
                localKeyPair = localSigningKeyPair as EdDSASigning.KeyPair
            )

            val rpaPluginObj = RpaPluginWrapper(application, rpaPluginName, "2.3.1 (2503141318)", stringResolver, rpaPluginProxy, null, false, false)

            // emit suspends until the downstream has taken the plugin
            emit(rpaPluginObj)

            // keep the plugin open until this transformation is cancelled,
            // e.g. when a new Activity is used, and close it afterwards
            rpaPluginObj.use {
                // transformLatest cancels and joins the old block before starting the next one, so
                // this wrapper is closed before its replacement is created.
                awaitCancellation()
            }
        }
        // For a null activity the inner flow is flowOf(null), so pluginState drops to null and any
        // open wrapper is closed.
        emitAll(pluginFlow)
    }.stateIn(GlobalScope, SharingStarted.Eagerly, null)

    init {
        // Only MainActivity instances are tracked, and other activities leave the plugin
        // untouched.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if(activity is MainActivity) activityStateHolder.value = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Destroying an older instance must not clear a newer one. Example: A is created,
                // then B is created, then A is destroyed, and the value stays B.
                if(activityStateHolder.value == activity) activityStateHolder.value = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        })
    }

    /**
     * getIdentifier returns 0 when no string resource has that name, and the raw id is then
     * returned in place of text.
     */
    private fun resolveString(application: Application, id:String):String {
        val resourceId= application.resources.getIdentifier(id, "string", application.packageName)
        if(resourceId == 0){
            Logger.warn { "Rpa plugin requested string with id=$id but was not found" }
            return id
        }
        return application.getString(resourceId)
    }

    private class PermissionCallbacks(
            private val activity: Activity
    ) : PairingEvent.PermissionHandler {

        override fun onPermissionDenied(permission: Permission) {
            Toast.makeText(activity, "$permission was denied", Toast.LENGTH_LONG).show()
            Logger.warn { "showPermissionDeniedScreen(${permission})." +
                    " This should not happen, as a previous UI flow should have caught this exception" }
        }

        /**
         * After showing a toast this always answers DECLINED, so no rationale screen is shown
         * here.
         */
        override suspend fun onRationaleRequired(permission: Permission): PairingEvent.PermissionHandler.RationaleResult {
            Toast.makeText(activity, "$permission is required", Toast.LENGTH_LONG).show()
            Logger.warn { "showEducationalScreen($permission)." +
                    " This should not happen, as a previous UI flow should have caught this exception" }
            return PairingEvent.PermissionHandler.RationaleResult.DECLINED
        }

        /**
         * Reports GRANTED without any further check.
         */
        override suspend fun onPermissionGranted(permission: Permission): PairingEvent.PermissionHandler.PermissionResult {
            return PairingEvent.PermissionHandler.PermissionResult.GRANTED
        }

        /**
         * Delegates to ActivityCompat using the platform permission name carried by Permission.
         */
        override fun shouldShowRationale(permission: Permission): Boolean {
            Logger.verbose { "shouldShowRequestPermissionRationale(): permission = $permission" }
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permissionName)
        }


    }

    private class VehicleAntennaSource(vehicleRepository:VehicleRepository, rpaPlugin: RpaPlugin): PairingEvent.AntennaSource {

        /**
         * A hand-written Flow that converts each session list inside the upstream's own collect
         * call, with no buffering or thread switch of its own.
         */
        private class VehicleAntennaFlow(private val upstream: Flow<List<GenXOnlineSession>>,
                                         private val rpaPlugin:RpaPlugin):Flow<Set<Pairing>>{

            private class AntennaCollector(private val downstream: FlowCollector<Set<Pairing>>,
                                           private val rpaPlugin:RpaPlugin):FlowCollector<List<GenXOnlineSession>>{

                override suspend fun emit(value: List<GenXOnlineSession>) {
                    // Sessions whose pairing cannot be built are dropped. Example: three sessions
                    // where one has an unparseable public key give a set of two pairings.
                    val pairings = value.mapNotNull { session -> rpaPlugin.createPairing(session) }.toSet()
                    downstream.emit(pairings)
                }

            }

            override suspend fun collect(collector: FlowCollector<Set<Pairing>>) = upstream.collect(AntennaCollector(downstream = collector, rpaPlugin = rpaPlugin))
        }

        override fun clearState() {

        }

        /**
         * The upstream starts at the first subscriber and then keeps running in GlobalScope, and
         * subscribers see emptySet until the first list is converted.
         */
        override val stateFlow = VehicleAntennaFlow(vehicleRepository.getFilteredFlow(),rpaPlugin).stateIn(GlobalScope, SharingStarted.Lazily, emptySet())
    }

    private fun antennaInfoFailureMessage(vehicleData: GenXOnlineVehicleData) = "createAntennaInformation() failed. EdDSASigning.PublicKey.invoke failed for $vehicleData"
    private fun pairingFailureMessage(session: GenXOnlineSession) = "${session}.toPairing() failed."

    /**
     * Returns null after a warning when the stored public key cannot be made into an
     * EdDSASigning.PublicKey. Otherwise it combines the key, the shared transceiver secret and the
     * beacon major and minor values converted with toUShort.
     */
    private fun createAntennaInformation(vehicleData: GenXOnlineVehicleData): Vehicle.AntennaInformation? {
        val publicKey = EdDSASigning.PublicKey(vehicleData.publicKey) ?: run {
            Logger.warn { antennaInfoFailureMessage(vehicleData) }
            return null
        }
        return Vehicle.AntennaInformation(
            RemoteCredentials(
                publicKey,
                vehicleData.sharedTransceiverSecret,
                vehicleData.sharedTransceiverSecret
            ),
            vehicleData.beaconMajor.toUShort(),
            vehicleData.beaconMinor.toUShort(),
        )
    }

    /**
     * A null antenna result is logged again with the session and yields no pairing. Otherwise the
     * online pairing is built from the session's vin.
     */
    private fun createPairing(session: GenXOnlineSession): Pairing? {
        val antennaInformation = createAntennaInformation(session.vehicleData)
        if (antennaInformation == null) {
            Logger.warn { pairingFailureMessage(session) }
            return null
        }
        return Pairing.Online.withInner(session.vin, antennaInformation)
    }

}
