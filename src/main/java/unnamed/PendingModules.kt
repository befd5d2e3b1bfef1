package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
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
    single<RpaPluginProvider> { RpaPlugin(androidContext() as android.app.Application, get(), get(), get()) }
    // The plugin follows MainActivity from its creation on, so it is made as the first activity is
    // about to be created (before the activity's own creation is told to it).
    single(named("rpaPluginStart"), createdAtStart = true) {
        val application = androidContext() as android.app.Application
        application.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
                application.unregisterActivityLifecycleCallbacks(this)
                get<RpaPluginProvider>()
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
    single<DdaManagerProvider> { DdaManagerRepository(androidContext(), get(), get(), get()) }
}

object CoreModule : ModuleHolder(module { })
