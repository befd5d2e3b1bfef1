/*
 * Shows the BluetoothPairingPage composable in a bare ComponentActivity against one simulated car
 * from Gen1Cars, with ShadowCarBluetoothDevice shadowing the Bluetooth device. Texts and
 * clickables are found through the Compose semantics tree. The page gets callbacks that set or
 * clear a sheet, composed below it, and one that records completion. The test waits for the car in
 * the list, checks that scanning follows pause and resume, then pairs through the sheet.
 */
package com.vw.remote.pairing.tabs.pairing_vehicles_in_range

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import gen1.Car
import gen1.ShadowCarBluetoothDevice
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Gen1Cars
import unnamed.PairingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarBluetoothDevice::class])
class BluetoothPairingPageTest {
    private val cars = Gen1Cars(Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true))
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * Being Compose state, setting sheet from the page's callback recomposes the Column and shows
     * the sheet.
     */
    private var sheet by mutableStateOf<(@Composable () -> Unit)?>(null)
    private var completed = false

    /**
     * Ends the simulated cars after each test.
     */
    @After
    fun stop() = cars.stop()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * The compose root is reached as the content view's first child's first child; unmerged nodes
     * keep each text on its own node for matching.
     */
    private fun nodes() = nodes(((activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest)
        .semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Matches by prefix, so a shorter phrase finds the longer question; null until composed, which
     * the await loops poll on.
     */
    private fun node(text: String) = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }

    /** The action of the clickable that holds the text. */
    private fun tap(text: String) = generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun scansWhileShownListsTheVehicleInRangeAndPairsItOnATap() {
        val viewModel = GlobalContext.get().get<PairingViewModel>()
        activity.get().setContent {
            Column {
                BluetoothPairingPage(Modifier, viewModel, { sheet = it }, { sheet = null }, {}, { completed = true })
                sheet?.invoke()
            }
        }
        cars.await { node("DDA-0815") != null }

        // Pausing must stop the scan and resuming must start it again, so the page scans only
        // while the activity is resumed.
        activity.pause()
        cars.await { !cars.scanning() }
        activity.resume()
        cars.await { cars.scanning() }

        tap("DDA-0815")
        cars.await { node("Does the vehicle show the key") != null }
        tap("Yes")
        cars.await { completed }
    }
}
