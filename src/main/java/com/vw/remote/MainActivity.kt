/*
 * Hosts one root fragment and passes back presses through a list of listeners before the system
 * default. onCreate sets the splash theme, sets up the splash exit animation on API 31 and above,
 * inflates the layout and shows the remote-control root fragment.
 */
package com.vw.remote

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import org.koin.android.ext.android.get
import unnamed.AppContextHolder
import unnamed.AppForegroundState
import unnamed.AppLogger
import unnamed.BackPressListener
import unnamed.BaseActivity
import unnamed.MainViewModel
import unnamed.ViewIds
import unnamed.ViewStyler

class MainActivity : BaseActivity() {

    companion object {
        var isRunning = false
    }

    /**
     * The newest listener sits at index 0. onBackPressed asks each listener in order and stops at
     * the first one that returns true.
     */
    private val listeners = mutableListOf<BackPressListener>()
    /**
     * Resolved from Koin while the activity is constructed, so Koin must already be started by the
     * application.
     */
    private val viewModel: MainViewModel = get()

    fun addListener(listener: BackPressListener) {
        // A listener that is already present keeps its current position instead of moving to the
        // front.
        if (!listeners.contains(listener)) listeners.add(0, listener)
    }

    fun removeListener(listener: BackPressListener) {
        listeners.remove(listener)
    }

    fun registerSplashScreenExit() {
        installSplashScreen().setOnExitAnimationListener { splashScreenView ->
            val offset = splashScreenView.view.y + splashScreenView.view.height
            splashScreenView.view.animate().apply {
                alpha(1f)
                translationY(-offset)
                setDuration(900L)
                setStartDelay(300L)
                setInterpolator(AccelerateDecelerateInterpolator())
                start()
            }
        }
    }

    fun showRootFragment() {
        val rootFragment = RemoteControlFragment.createInstance()
        val tx = supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, rootFragment, rootFragment.tagName)

        // commit throws once the state has been saved, so the background case falls back to
        // commitAllowingStateLoss.
        if (AppForegroundState.isAppInForeground()) {
            tx.commit()
        } else {
            AppLogger.warn {
                "showRootFragment(): The root fragment was supposed to be shown while the app was in background (the fragment state is lost)." +
                    "This should not happen!"
            }
            tx.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        listeners.firstOrNull { it.handleBackPress() } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MaterialSplashScreen)
        // Passing null instead of the saved bundle stops the fragment manager from restoring old
        // fragments, so showRootFragment always starts from a fresh root.
        super.onCreate(null)
        if (Build.VERSION.SDK_INT >= 31) {
            registerSplashScreenExit()
        }

        setContentView(R.layout.activity_main)

        findViewById<View>(ViewIds.fragmentContainer)?.let {
            ViewStyler.styleView(it, true)
        }
        AppContextHolder.init(application)

        showRootFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }
}
