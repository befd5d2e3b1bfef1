package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// Empty stand-ins for the three modules whose first-commit files declare classes that are not built
// yet: koinModules is KoinModules.java (AuthRepository), dependencyModule is DependencyModule.java
// (ServiceFactory2, DdaManagerProvider), CoreModule is CoreModule.java (ImageStore) (ServiceModule,
// ServiceModuleKt.java, is built). The issue that brings each file in replaces its line here.

val koinModules = module { }

// Until DependencyModule.java comes in: its two definitions, and the parking plugin (RpaPlugin)
// that its DdaManagerRepository is handed.
val dependencyModule = module {
    single<ServiceFactory2> { ServiceFactoryImpl() }
    single<RpaPluginProvider>(createdAtStart = true) { RpaPlugin(androidContext() as android.app.Application, get(), get(), get()) }
    single<DdaManagerProvider> { DdaManagerRepository(androidContext(), get(), get(), get()) }
}

object CoreModule : ModuleHolder(module { })
