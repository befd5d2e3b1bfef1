package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// Empty stand-ins for the three modules whose first-commit files declare classes that are not built
// yet: koinModules is KoinModules.java (AuthRepository), dependencyModule is DependencyModule.java
// (ServiceFactory2, DdaManagerProvider), CoreModule is CoreModule.java (ImageStore) (ServiceModule,
// ServiceModuleKt.java, is built). The issue that brings each file in replaces its line here.

val koinModules = module { }

// Until DependencyModule.java comes in: its two definitions, and the plugin provider that the
// parking core replaces.
val dependencyModule = module {
    single<ServiceFactory2> { ServiceFactoryImpl() }
    single<RpaPluginProvider> { NoRpaPluginProvider() }
    single<DdaManagerProvider> { DdaManagerRepository(androidContext(), get(), get(), get()) }
}

object CoreModule : ModuleHolder(module { })
