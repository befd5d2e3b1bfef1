package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.cancel

/**
 * Re-exposes the upstream as a flow of tokens, one emission per upstream item.
 */
class AuthTokenFlow(
    private val flow: Flow<StoredVehicle?>,
    private val viewModel: HelpViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(AuthTokenCollector(collector,viewModel))
    }

    class AuthTokenCollector(
        private val collector: FlowCollector<String?>,
        private val viewModel: HelpViewModel,
    ) : FlowCollector<StoredVehicle?> {
        override suspend fun emit(value: StoredVehicle?) {
            // Falls back to the view model's token when the item or its token is missing
            collector.emit(value?.token ?: viewModel.defaultToken())
        }
    }
}

/**
 * The help screen's state: which section opens first, the selected vehicle's name for the
 * remove-pairing steps, and the support numbers of the phone's region.
 */
class HelpViewModel(vehicleRepository: VehicleRepository) : FragmentState {
    enum class State { PRECONDITIONS, ADD_PAIRING, PARKING_IN, PARKING_OUT, REMOVE_PAIRING, VERSION_INFO, CLIENT_SUPPORT }

    /** The support numbers as the screen shows them; isEmergencyNumber is the free number. */
    data class ClientSupportNumbers(val isEmergencyNumber: Boolean, val phoneNumber: String, val alternativePhoneNumber: String)

    var state: State = State.PRECONDITIONS

    val removePairingInfo: Flow<String?> = AuthTokenFlow(vehicleRepository.getSelectedFlow(), this)

    private val region: String get() = java.util.Locale.getDefault().country

    val isClientSupportAvailable: Boolean get() = PhoneSupportRegistry.INSTANCE.isSupportedRegion(region)

    val clientSupportNumbers: ClientSupportNumbers?
        get() = PhoneSupportRegistry.INSTANCE.findDetails(region)?.let {
            ClientSupportNumbers(it.isFreeSupport, it.phoneNumber, it.alternativePhoneNumber)
        }

    private var scope: kotlinx.coroutines.CoroutineScope? = null
    private var observer: Any? = null

    fun defaultToken(): String = AppResources.getString2(com.vw.remote.R.string.help_default_vehicle_name)

    fun start(scope: kotlinx.coroutines.CoroutineScope, observer: Any) {
        this.scope = scope
        this.observer = observer
    }

    fun stop(observer: Any) {
        if (observer === this.observer) {
            scope?.cancel()
            scope = null
        }
    }

    companion object {
        /** The help screen, opened on [section]. */
        fun open(section: State) = HelpFragment.create(HelpViewModel(org.koin.mp.KoinPlatform.getKoin().get()).apply { state = section })
    }
}
