/*
 * Checks under Robolectric that creating the application alone starts Koin, so view models resolve
 * from the global context, sets the application as AppResources' context and registers the
 * notification channel.
 */
package com.vw.remote

import android.app.NotificationManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppResources
import unnamed.MainViewModel
import unnamed.TermsViewModel

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationStartsKoinWithItsModulesAndCreatesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()

        val koin = GlobalContext.get()
        assertNotNull(koin.get<MainViewModel>())
        // Two lookups giving the same object show TermsViewModel is held as one shared instance;
        // MainViewModel only has to resolve.
        assertSame(koin.get<TermsViewModel>(), koin.get<TermsViewModel>())
        assertSame(app, AppResources.context)
        val channels = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(channels.getNotificationChannel(app.getString(R.string.notification_channel_id)))
    }
}
