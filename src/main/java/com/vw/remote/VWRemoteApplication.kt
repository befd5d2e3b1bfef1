/*
 * Sets up the process at start: it loads two native libraries, configures logging, tracks
 * foreground state, then starts Koin with every dependency module and applies the theme. onCreate
 * fixes the order, so logging is live before the rest of startup and Koin runs before any activity
 * resolves dependencies. Release builds start the logging service, while other builds initialise
 * local logging and create a notification channel. The class is also a coroutine scope on the
 * default dispatcher, and its child coroutines fail independently of each other.
 */
package com.vw.remote

import unnamed.RemoteConfig
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import technology.cariad.cat.gen1.Logging
import technology.cariad.cat.genx.Logging as CatLogger
import unnamed.AppBuildInfo
import unnamed.AppResources
import unnamed.BaseApplication
import unnamed.ConfigModule
import unnamed.CoreModule
import unnamed.ForegroundTracker
import unnamed.FragmentModule
import unnamed.LoggerSetup
import unnamed.LoggingModule
import unnamed.PairingModule
import unnamed.ParkingDataModule
import unnamed.ParkingLogger
import unnamed.ResourceModule
import unnamed.ScreenModule
import unnamed.ServiceModuleKt as ServiceModule
import unnamed.StringIds
import unnamed.TermsModule
import unnamed.dataModule
import unnamed.DependencyModule.module as dependencyModule
import unnamed.koinModules
import unnamed.navigationModule
import unnamed.networkModule
import unnamed.parkingModule
import unnamed.remoteModule
import unnamed.storageModule
import unnamed.viewModelsModule
import kotlin.coroutines.CoroutineContext

open class VWRemoteApplication : BaseApplication(), CoroutineScope {

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others or the scope
     * itself.
     */
    private val coroutineJob = SupervisorJob()

    fun initPlugins() {
        AppResources.setContext(this)
    }

    fun createNotificationChannel() {
        // The channel id and name come from string resources. Creating a channel whose id already
        // exists does not add a duplicate.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannel(
                getString(StringIds.notificationChannelId),
                getString(StringIds.notificationChannelName),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    fun registerKoin() {
        startKoin {
            // androidContext lets the modules resolve the application Context.
            androidContext(this@VWRemoteApplication)
            modules(
                networkModule,
                storageModule,
                dependencyModule,
                parkingModule,
                remoteModule,
                viewModelsModule,
                dataModule,
                navigationModule,
                koinModules,
                ConfigModule.getModule(),
                TermsModule.getModule(),
                LoggingModule.getModule(),
                ParkingDataModule.getModule(),
                PairingModule.getModule(),
                FragmentModule.getModule(),
                CoreModule.getModule(),
                ScreenModule.getModule(),
                ResourceModule.getModule(),
                ServiceModule.getModule(),
            )
        }
    }

    fun applyStrictMode() {
        val threadPolicy: ThreadPolicy
        val vmPolicy: VmPolicy
        if (AppBuildInfo.isRelease) {
            // Builders with no detect calls watch for nothing, so these replace any earlier
            // policies with empty ones.
            threadPolicy = ThreadPolicy.Builder().build()
            vmPolicy = VmPolicy.Builder().build()
        } else {
            // Outside release, every thread and VM violation is detected and only logged, so none
            // of them stops the app.
            threadPolicy = ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
            vmPolicy = VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        }

        StrictMode.setThreadPolicy(threadPolicy)
        StrictMode.setVmPolicy(vmPolicy)
    }

    override val coroutineContext: CoroutineContext =
        coroutineJob + Dispatchers.Default

    override fun onCreate() {
        // Logging is configured first so that messages from the rest of onCreate are captured.
        LoggerSetup.run {
            register(ParkingLogger, true)
            Logging.activateGen1Logging(true)
            // genx Logging's Config has no settings for deleting old logs or thread names.
            CatLogger.config = CatLogger.Config(
                isCoreGenXLoggingEnabled = true,
            )
        }

        // Registered before super.onCreate so the tracker sees lifecycle calls from the first
        // activity.
        registerActivityLifecycleCallbacks(ForegroundTracker())
        super.onCreate()
        if (AppBuildInfo.isRelease) {
            ParkingLogger.startService(appContext())
        } else {
            ParkingLogger.initLogging(applicationContext)
            createNotificationChannel()
        }

        if (AppBuildInfo.isDebug) {
            applyStrictMode()
        }
        // Koin starts here, before any activity is created, which MainActivity needs because it
        // resolves its view model during construction.
        registerKoin()
        initPlugins()
        RemoteConfig.applyTheme()
    }

    companion object {
        /**
         * Runs once, when the class is initialised, and loads Gen1 before GenX. loadLibrary throws
         * UnsatisfiedLinkError if either library cannot be found.
         */
        init {
            System.loadLibrary("Gen1")
            System.loadLibrary("GenX")
        }

        /**
         * appContext, applicationContext and app all return the same BaseApplication context.
         */
        fun appContext(): Context = BaseApplication.getAppContext()

        val applicationContext: Context get() = appContext()

        val app: Context get() = appContext()
    }
}
