package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// The Koin modules that VWRemoteApplication starts. Each class that the built code resolves from
// Koin is declared once, in the module whose name fits it; the other modules get their
// definitions with the parts that bring their classes in.

/** A module that VWRemoteApplication reads through getModule(). */
abstract class ModuleHolder(private val module: Module) {
    fun getModule(): Module = module
}

val networkModule = module { }

val storageModule = module {
    single { LegacyVehicleMigrator(androidContext()) }
    single { VehicleRepository(androidContext(), get()) }
}

val parkingModule = module {
    single { PermissionChecker(androidContext()) }
}

val remoteModule = module {
    single { VehicleManager() }
}

val viewModelsModule = module {
    single { MainViewModel() }
    viewModel { VehicleDashboardViewModel(androidContext(), get(), get()) }
}

val dataModule = module {
    single { DashboardRepository(get()) }
    single { VehicleStatusRepository() }
    single { UserSession() }
    single { ImageLoader() }
}

val navigationModule = module { }

object ConfigModule : ModuleHolder(module { })

object TermsModule : ModuleHolder(module {
    single { TermsViewModel(androidContext()) }
})

object LoggingModule : ModuleHolder(module { })

object ParkingDataModule : ModuleHolder(module { })

object PairingModule : ModuleHolder(module { })

object FragmentModule : ModuleHolder(module { })

object ScreenModule : ModuleHolder(module { })

object ResourceModule : ModuleHolder(module { })
