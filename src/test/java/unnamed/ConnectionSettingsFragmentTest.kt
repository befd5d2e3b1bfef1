/*
 * Drives ConnectionSettingsFragment against two simulated gen1 cars and watches which device
 * identifiers the DDA manager reports. inRange follows settingsState with flatMapLatest, so it
 * always reads the DDAs of the newest manager, which is the one built for the latest filter. The
 * manufacturer spinner and the stub switch must each change that list, and the stub switch also
 * disables the spinner.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import gen1.Car
import gen1.ShadowCarBluetoothDevice
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import technology.cariad.cat.gen1.generated.GeneratedManufacturerFilterPredicate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarBluetoothDevice::class])
class ConnectionSettingsFragmentTest {
    private val cars = Gen1Cars(
        Car("AA:BB:CC:00:00:01", "DDA-4711", "WAUZZZ4G1FN000001", true),
        Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true),
    )
    private val inRange = GlobalContext.get().get<DdaManagerProvider>().settingsState
        .flatMapLatest { it.observeDdas() }.map { ddas -> ddas.map { it.deviceIdentifier() } }

    @After
    fun stop() = cars.stop()

    @Test
    fun theFilterSwitchesReachTheDdaManager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConnectionSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waiting for the selection listener ensures the later setSelection call is acted on.
        cars.await { fragment.spinnerManufacturers.onItemSelectedListener != null }
        assertEquals(GeneratedManufacturerFilterPredicate.VW, fragment.spinnerManufacturers.selectedItem)
        // Under the spinner's initial manufacturer, only DDA-0815 is in range.
        cars.await(inRange) { it == listOf("DDA-0815") }

        // The selection uses the enum's ordinal, so the spinner's entries must follow the enum's
        // order.
        fragment.spinnerManufacturers.setSelection(GeneratedManufacturerFilterPredicate.AUDI.ordinal)
        cars.await(inRange) { it == listOf("DDA-4711") }

        fragment.requireView().findViewWithText("Stub vehicles instead of the filter").performClick()
        // Stub vehicles replace both cars: every identifier starts with StubDDA0.
        cars.await(inRange) { it.isNotEmpty() && it.all { id -> id.startsWith("StubDDA0") } }
        cars.await { !fragment.spinnerManufacturers.isEnabled }
    }

    /**
     * single() requires exactly one view holding the text.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
}
