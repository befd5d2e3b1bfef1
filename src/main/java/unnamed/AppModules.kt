package unnamed

import android.os.Build
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.vw.remote.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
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
}

val storageModule = module {
    single<SecureStorageService> { AppContainer(androidContext()) }
    single { LegacyVehicleMigrator(androidContext()) }
    single { VehicleRepository(androidContext(), get()) }
    single<PrivacyStorage> { CameraPrivacyStorage(androidContext()) }
}

val parkingModule = module {
    single { PermissionChecker(androidContext()) }
}

val remoteModule = module {
    // The device information as RpaPlugin gives it; the local key pair as the StyleProvider
    // (LocalKeyPairRepository) gives it: read from the keychain, made and stored there once.
    single {
        VehicleManager(
            androidContext(),
            checkNotNull(runBlocking { (get<StyleProvider>().style.first() as? Success<*, *>)?.result as EdDSASigning.KeyPair? }) { "No local key pair" },
            DeviceInformation(
                Build.MODEL,
                androidContext().getString(R.string.app_name),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.CODENAME,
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
    viewModel { VehicleDashboardViewModel(androidContext(), get(), get()) }
    viewModel { VehicleColorViewModel(get()) }
    viewModel { params -> DeleteVehicleViewModel(get(), params.getOrNull()) }
}

val dataModule = module {
    single { DashboardRepository(get()) }
    single { VehicleStatusRepository() }
    single { UserSession() }
    single { VehicleImageRepository() }
    single { ImageCache(androidContext(), "vehicle_images") }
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
    single<SettingsApi> { VehicleSyncRepository(get<VehicleRepository>(), get()) }
    viewModel { PairingViewModel(get(), get()) }
    single { GpsStateProvider(androidContext()) }
    single { LoginService() }
    single<PairingRepository> { Car2PhonePairingRepository(get<SecureStorageService>().repository, androidContext().packageName, kotlinx.coroutines.Dispatchers.IO) }
    single { PairingManager(get(), get()) }
    single { QRCodePairing(get(), get()) }
})

object FragmentModule : ModuleHolder(module { })

object ScreenModule : ModuleHolder(module { })

object ResourceModule : ModuleHolder(module { })
