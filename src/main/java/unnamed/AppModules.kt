package unnamed

import android.os.Build
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.vw.remote.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import technology.cariad.cat.genx.DeviceInformation
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.utility.result.Success

// The Koin modules that VWRemoteApplication starts. Each class that the built code resolves from
// Koin is declared once, in the module whose name fits it; the other modules get their
// definitions with the parts that bring their classes in.

/** A module that VWRemoteApplication reads through getModule(). */
abstract class ModuleHolder(private val module: Module) {
    fun getModule(): Module = module
}

val networkModule = module {
    single<ServerConfigurationProvider> { ServerConfigRepository(androidContext()) }
    // The sign-in (identity kit) at the addresses of the configured environment.
    single {
        val context = androidContext()
        val servers = runBlocking { get<ServerConfigurationProvider>().sandboxFlow.first() }
        val client = OkHttpClientFactory.instance.buildClient(
            context, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, true, false,
            "technology.cariad.cat.httpclient.HttpClient-okHttp", 10485760L, null, null, null, false, RedirectInterceptor(),
        )
        IdentityKitConnector(
            context, HttpClient(client), servers.openIdConfigurationUri, servers.baseUri, ConnectorConfiguration(),
            servers.clientId, servers.redirectUri, "idk.refreshToken", emptyMap(), Locale.getDefault().language,
        )
    }
    single { LoginService(get()) }
    single<FactoryProvider<LoginService>> { LoginServiceProvider(get()) }
    single { HttpClientProvider(androidContext()) }
    single<InternetConnectionStatusProvider> { ConnectivityStatusProvider(androidContext()) }
    single { NetworkViewModel(get()) }
    viewModel { WebLoginViewModel(get(), get()) }
    // The BLE-ident service of the configured environment (on its MBB API layer) and the online pairing page's view model.
    single { DdaKeyPairRepository(get(), runBlocking { get<ServerConfigurationProvider>().sandboxFlow.first().malUri }) }
    viewModel { (vin: String, nickname: String) -> IdkPairingViewModel(vin, nickname, get(), get()) }
}

val storageModule = module {
    single<SecureStorageService> { AppContainer(androidContext()) }
    single { LegacyVehicleMigrator(androidContext()) }
    single { VehicleRepository(androidContext(), get()) }
    single<PrivacyStorage> { CameraPrivacyStorage(androidContext()) }
}

val parkingModule = module {
    single { PermissionChecker(androidContext()) }
    // The parking plugin (RpaPlugin) that DependencyModule's DdaManagerRepository is handed.
    single<RpaPluginProvider> { RpaPlugin(androidContext() as android.app.Application, get(), get(), get()) }
    // The plugin follows MainActivity from its creation on, so it is made as the first activity is
    // about to be created (before the activity's own creation is told to it).
    single(named("rpaPluginStart"), createdAtStart = true) {
        val scope = this
        val application = androidContext() as android.app.Application
        application.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
                application.unregisterActivityLifecycleCallbacks(this)
                // Only while this Koin runs (a stopped one's hook stays on the application).
                if (scope.isNotClosed()) scope.get<RpaPluginProvider>()
            }

            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
            override fun onActivityStarted(activity: android.app.Activity) {}
            override fun onActivityResumed(activity: android.app.Activity) {}
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivityStopped(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {}
        })
    }
}

val remoteModule = module {
    // The device information as RpaPlugin gives it; the local key pair as the LocalKeyPairProvider
    // (LocalKeyPairRepository) gives it: read from the keychain, made and stored there once.
    single {
        VehicleManager(
            androidContext(),
            checkNotNull(runBlocking { (get<LocalKeyPairProvider>().localKeyPair.first() as? Success<*, *>)?.result as EdDSASigning.KeyPair? }) { "No local key pair" },
            DeviceInformation(
                Build.MODEL,
                androidContext().getString(R.string.app_name),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                "2.3.1 (2503141318)",
            ),
            LinkParameters.RequestValues(),
            DefaultCompletionHandler,
            get<SecureStorageService>().repository,
        )
    }
}

val viewModelsModule = module {
    single { MainViewModel() }
    viewModel { VehicleDashboardViewModel(androidContext(), get(), get(), get()) }
    viewModel { VehicleColorViewModel(get()) }
    viewModel { params -> DeleteVehicleViewModel(get(), params.getOrNull<VehicleManager>()?.let { get<PairingManager>() }) }
}

val dataModule = module {
    single { DashboardRepository(get()) }
    single {
        val koin = getKoin()
        VehicleStatusRepository(androidContext(), get(), get()) {
            (koin.getOrNull<IdentityKitConnector>()?.accessToken() as? technology.cariad.cat.utility.result.Success)?.result?.value
        }
    }
    single { UserSession(get()) }
    single { ImageCache(androidContext(), "vehicle_images") }
    single { OnlinePairingProvider(OnlinePairingService(get()), AutomaticRecognition(androidContext(), get())) }
    single { IdkSettingsService(androidContext()) }
    // The profile's (ProfileFragment) view models: the automatic recognition switch and the signed-in user.
    viewModel { LoginSwitchViewModel(androidContext(), get(), get(), get()) }
    viewModel { LoginStateHolder(get(), get()) }
    // The BLE-ident consent's (EnableBleIdentAgreementFragment): it turns the automatic recognition on.
    viewModel { EnableBleIdentViewModel(get()) }
    // The developer account screen's (IDKGemFragment): the account's login repository per login configuration.
    single { LoginStateProvider(androidContext(), get(), get(), get(), get(), get()) }
    viewModel { LoginViewModel(get(), get<LoginStateProvider>(), get(), get()) }
    viewModel { IdkVehicleViewModel(get(), get(), get()) }
}

val navigationModule = module { }

object ConfigModule : ModuleHolder(module {
    single { LoginConfigurationService() }
})

object TermsModule : ModuleHolder(module {
    single { TermsViewModel(androidContext()) }
})

object LoggingModule : ModuleHolder(module { })

object ParkingDataModule : ModuleHolder(module { })

object PairingModule : ModuleHolder(module {
    single<AvailabilityProvider> { BluetoothAvailability(androidContext()) }
    single<VehicleStore> { VehicleSyncRepository(get<VehicleRepository>(), get()) }
    viewModel { PairingViewModel(get(), get()) }
    single { GpsStateProvider(androidContext()) }
    single<PairingRepository> { Car2PhonePairingRepository(get<SecureStorageService>().repository, androidContext().packageName, kotlinx.coroutines.Dispatchers.IO) }
    single { PairingManager(get(), get()) }
    single { QRCodePairing(get(), get()) }
})

object FragmentModule : ModuleHolder(module { })

object ScreenModule : ModuleHolder(module { })

object ResourceModule : ModuleHolder(module { })
