/*
 * Hosts the remote park assist screen as a fragment: the companion factory stores the vehicle
 * wrapper, configuration and lifecycle callback, which onCreate needs to build the session before
 * the base class's onCreate runs. Building the session registers its dependency module and stores
 * the view-model state, the app-state coordinator and a haptics handler; the state and coordinator
 * are exposed through the overridden getters. When the view is created, a child fragment manager
 * shows the scene host content, a popup observer is subscribed and the session is started; when
 * the view is destroyed, the observer is unsubscribed and the session is stopped. A fragment built
 * without the factory lacks these fields, so each step then logs an error or does nothing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vw.remote.R
import kotlin.coroutines.CoroutineContext
import technology.cariad.cat.remoteparkassist.Logging
import technology.cariad.cat.remoteparkassist.fusiframework.FuSiGridView

class RemoteParkAssistFragment : RemoteParkAssistFragmentBase<ModuleState>() {

    /**
     * The same provider instance is passed to both the session and the content fragment.
     */
    private val viewModelProvider = SceneCallbacks(ViewModelFactory(this))

    private var vehicle: RemoteVehicleConformingWrapper? = null
    private var configuration: RemoteParkAssistConfiguration? = null
    private var appModule: RemoteParkSession? = null

    private var parkAssistBridge: HapticsAndSoundHandler? = null
    private var lifecycleCallback: LifecycleCallback2? = null
    private var appModuleHolder: AppStateCoordinator? = null
    private var vehicleState: RemoteParkViewModel? = null

    private var fragmentManager: FragmentShowManager? = null

    private var popupPresenter: PopupListener? = null

    override fun getStateManager(): RemoteParkViewModel? = vehicleState

    override fun getAbortHandler(): LifecycleCallback2? = lifecycleCallback

    override fun getLifecycleManager(): AppStateCoordinator? = appModuleHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugAssert.check(
            context != null,
            "Could not create RemoteParkAssist module, because context is null!",
        )
        // Runs before super.onCreate so the session and the fields it fills are already set when
        // the base class's creation runs.
        setupPipa()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        val faul = childFragmentManager
        // Built here because it needs childFragmentManager, and loadContent in onViewCreated
        // depends on it being set.
        fragmentManager = FragmentShowManager(this, faul, R.id.remote_park_assist_fragment_container)

        // The grid is only shown when the configuration enables it
        view?.also {
            val remoteParkAssistScreen: FuSiGridView? =
                it.findViewById(R.id.rpa_fusi_root_grid)
            // A null configuration or null settings makes the comparison with true false, so the
            // grid is hidden with GONE.
            remoteParkAssistScreen?.visibility =
                if (configuration?.fusiSettings()?.isGridVisible() == true) View.VISIBLE else View.GONE
        }

        return view
    }

    override fun onDestroyView() {
        // Teardown runs in the reverse order of onViewCreated: the popup observer is removed
        // first, then the session is stopped.
        unregisterPopup()
        releaseAppModule()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPopup()
        loadContent()
        // Starts the session last, after the popup observer and the content are in place.
        disposeAppModule()
    }

    companion object Factory {
        fun create(
            vehicle: VehicleLink,
            vehicleCoroutineContext: CoroutineContext,
            remoteParkAssistConfiguration: RemoteParkAssistConfiguration,
            remoteParkAssistLifecycleCallback: LifecycleCallback2,
        ): RemoteParkAssistFragment =
            RemoteParkAssistFragment().apply {
                // All fields are set on the new instance before it is attached, so onCreate finds
                // the configuration and vehicle already present.
                setHostListener(ModuleState())
                setVehicle(
                    RemoteVehicleConformingWrapper(
                        vehicle,
                        vehicleCoroutineContext,
                    ),
                )
                setRemoteParkAssistConfiguration(remoteParkAssistConfiguration)
                setLifecycleCallback(remoteParkAssistLifecycleCallback)
            }
    }

    private fun setupPipa() {
        // The block runs only when all three values exist; otherwise allNonNull yields null and
        // the elvis branch logs which value was missing.
        allNonNull(context, configuration, vehicle) { context, remoteParkAssistConfiguration, vehicle ->
            setupAppModule(context, remoteParkAssistConfiguration, vehicle)
        } ?: Logging.e(
            "could not setup pipa properly, context: $context, remoteParkAssistConfiguration: $configuration or vehicle: $vehicle is missing!",
        )
    }

    private fun registerPopup() {
        val hub = appModule?.viewModelHub()
        // If the hub, its popup view model or the popup delegate is missing, no new observer is
        // created.
        allNonNull(hub?.popupViewModel(), configuration?.popupDelegate()) { presentationHost, iconResources ->
            createPopupPresenter(presentationHost, iconResources)
        }
    }

    private fun createPopupPresenter(
        viewModel: PopupPresenter,
        popupDelegate: PopupResultCallback,
    ): DelegatingPopupObserver {
        val observer = DelegatingPopupObserver(popupDelegate, viewModel)
        // Kept so that unregisterPopup can later unsubscribe this same instance.
        popupPresenter = observer
        viewModel.subscribe(observer)
        return observer
    }

    private fun loadContent() {
        // Logs when either the fragment manager or the content fragment is missing
        fragmentManager?.let { fsm ->
            findContentFragment(fsm)?.let {
                fsm.show(it)
            }
        } ?: Logging.e(
            "could not load RemoteParkAssist content, because fragmentManager: $fragmentManager",
        )
    }

    /**
     * Reuses a SceneHostFragment already registered under its tag in the child manager, and builds
     * a new one only when none is found or the found fragment is of another type.
     */
    private fun findContentFragment(fragmentManager: FragmentShowManager): AppFragment? =
        (fragmentManager.findFragment(fragmentManager.tagOf(SceneHostFragment::class.java)) as? SceneHostFragment)
            ?: resolveContentFragment()

    private fun resolveContentFragment(): SceneHostFragment? =
        allNonNull(configuration, appModule?.viewModelHub()) { configuration, contentViewModel ->
            createContentFragment(configuration, contentViewModel)
        } ?: run {
            // A null result here also makes loadContent log its own error, so a missing
            // configuration produces two log entries.
            Logging.e(
                "could not create ContentFragment, because remoteParkAssistConfiguration: $configuration or appModule: $appModule is null!",
            )
            null
        }

    private fun createContentFragment(
        configuration: RemoteParkAssistConfiguration,
        contentViewModel: ViewModelHub,
    ): SceneHostFragment =
        SceneHostFragment.create(
            configuration.contentStyle(),
            configuration.contentSettings(),
            contentViewModel,
            configuration.contentCallbacks(),
            viewModelProvider,
        )

    private fun createAppModule(
        context: Context,
        vehicle: RemoteVehicleConformingWrapper,
        remoteParkAssistConfiguration: RemoteParkAssistConfiguration,
    ): RemoteParkSession {
        val newAppModule =
            RemoteParkSession(
                context,
                vehicle,
                remoteParkAssistConfiguration.vehicleSettings(),
                remoteParkAssistConfiguration.featureSettings(),
                viewModelProvider,
                remoteParkAssistConfiguration.environmentSettings(),
            )
        // The session's dependency module is registered before the view-model state and
        // coordinator are read from the session.
        DependencyInjectionHolder
            .instance()
            .register(newAppModule.dependencyModule())

        // These setters fill the values returned by getStateManager and getLifecycleManager.
        setVehicleState(newAppModule.viewModelHub().vehicleState())
        setAppModuleHolder(
            AppStateCoordinator(newAppModule.appState()),
        )
        parkAssistBridge =
            HapticsAndSoundHandler(
                this,
                context,
                newAppModule.viewModelHub().hapticsViewModel(),
            )
        return newAppModule
    }

    private fun setupAppModule(
        context: Context,
        remoteParkAssistConfiguration: RemoteParkAssistConfiguration,
        vehicle: RemoteVehicleConformingWrapper,
    ) {
        // Each call builds and registers a fresh session and replaces any earlier appModule.
        appModule = createAppModule(context, vehicle, remoteParkAssistConfiguration)
    }

    private fun setRemoteParkAssistConfiguration(remoteParkAssistConfiguration: RemoteParkAssistConfiguration) {
        configuration = remoteParkAssistConfiguration
    }

    private fun setVehicle(vehicle: RemoteVehicleConformingWrapper) {
        this.vehicle = vehicle
    }

    private fun unregisterPopup() {
        val hub = appModule?.viewModelHub()
        val popupController = hub?.popupViewModel()
        // When no observer was ever created, nothing is unsubscribed.
        popupPresenter?.also { observer ->
            popupController?.unsubscribe(observer)
        }
    }

    private fun disposeAppModule() {
        appModule?.start()
    }

    private fun releaseAppModule() {
        // Paired with start in onViewCreated, so the session runs only while the view exists.
        appModule?.stop()
    }

    /**
     * Public setters let the companion factory and createAppModule fill the fields behind the
     * overridden getters.
     */
    fun setVehicleState(state: RemoteParkViewModel) {
        vehicleState = state
    }

    fun setLifecycleCallback(remoteParkAssistLifecycleCallback: LifecycleCallback2) {
        lifecycleCallback = remoteParkAssistLifecycleCallback
    }

    fun setAppModuleHolder(tt: AppStateCoordinator) {
        appModuleHolder = tt
    }
}
