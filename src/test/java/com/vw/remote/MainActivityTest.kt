/*
 * Drives MainActivity under Robolectric: each test builds and sets up the activity, then idles the
 * main looper so posted fragment transactions run before the fragment tree is read. The root
 * fragment in fragmentContainer holds its screens in child slots (primaryContainer,
 * secondaryContainer, overlayContainer), which the tests look up by id. Back presses go through
 * listeners registered on the activity, falling back to the default action.
 */
package com.vw.remote

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.widget.CheckBox
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import unnamed.BackPressListener
import unnamed.TermsFragment
import unnamed.ViewIds
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun onAFreshInstallTheRootFragmentShowsTheTerms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three seconds of looper time run the queued transactions and delayed posts before the
        // root and child fragments are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        val root = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        assertTrue(root is RemoteControlFragment)
        val shown = root!!.childFragmentManager.findFragmentById(ViewIds.primaryContainer)
        assertTrue(shown is TermsFragment)
        assertTrue(activity.requireViewById<View>(R.id.materialButtonAcceptTermsAndConditions).isShown)
        // On resume the root fragment shows the message overlay above the screens.
        val overlay = root.childFragmentManager.findFragmentById(ViewIds.secondaryContainer)
        assertEquals("ToastOverlayFragment", overlay!!.javaClass.simpleName)
    }

    @Test
    fun acceptingTheTermsShowsTheDashboardAndARestartShowsItAtOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The accept click comes after both checkboxes are ticked, the state in which the test
        // expects the dashboard to follow.
        activity.requireViewById<CheckBox>(R.id.checkboxHipaa).isChecked = true
        activity.requireViewById<CheckBox>(R.id.checkboxEmail).isChecked = true
        activity.requireViewById<View>(R.id.materialButtonAcceptTermsAndConditions).performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(shownIn(activity) is VehicleDashboardFragment)

        // The second activity shares the application's stored state with the first, so after
        // acceptance it must open straight on the dashboard.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(shownIn(again) is VehicleDashboardFragment)
    }

    @Test
    fun aScreenAskingForProgressGetsTheProgressScreenUntilItHidesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val root = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as RemoteControlFragment
        // notifyVisibility(false) is expected to put ProgressScreen into overlayContainer and
        // notifyVisibility(true) to remove it, giving the list [ProgressScreen, null].
        val shown = listOf(false, true).map { hidden ->
            root.notifyVisibility(hidden)
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            root.childFragmentManager.findFragmentById(ViewIds.overlayContainer)?.javaClass?.simpleName
        }
        assertEquals(listOf("ProgressScreen", null), shown)
    }

    /**
     * The !! fails the test if no root fragment is attached; a missing screen in primaryContainer
     * yields null.
     */
    private fun shownIn(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager.findFragmentById(ViewIds.primaryContainer)

    @Test
    fun backPressesAskTheNewestListenerFirstAndFallBackToTheDefault() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val asked = mutableListOf<String>()
        var newerHandles = true
        val older = object : BackPressListener {
            // add on a list returns true, so the && records the call and then reports the press as
            // not handled.
            override fun handleBackPress() = asked.add("older") && false
        }
        val newer = object : BackPressListener {
            override fun handleBackPress() = asked.add("newer") && newerHandles
        }
        activity.addListener(older)
        activity.addListener(newer)
        // Adding older again neither duplicates it nor makes it newest: the first press asks only
        // newer, the second asks newer then older once.
        activity.addListener(older)

        activity.onBackPressed()
        assertEquals(listOf("newer"), asked)
        assertFalse(activity.isFinishing)

        newerHandles = false
        asked.clear()
        activity.onBackPressed()
        assertEquals(listOf("newer", "older"), asked)
        // When no listener handles the press, the default back action finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
