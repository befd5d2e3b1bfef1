package com.vw.remote.vehicledashboard

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vw.remote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VehicleDashboardFragmentTest {

    @Test
    fun withoutVehicleTheDashboardOffersToAddOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VehicleDashboardFragment.createInstance())
            .commitNow()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        val title = activity.requireViewById<TextView>(R.id.textViewTitleVehicleDashboard)
        // The dashboard shows once its first state has arrived.
        assertEquals(View.VISIBLE, (title.parent as View).visibility)
        assertEquals("No vehicle yet", title.text)
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        assertEquals("Add vehicle", button.text)
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.textViewConfigureVehicleDashboard).visibility)
    }
}
