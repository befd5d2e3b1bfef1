package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import gen1.AndroidHost
import gen1.Car
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import technology.cariad.cat.gen1.ble.ARCBLEManager

/** The gen1 cars around the phone for a test of the app's DDA managers: each advertises while the test waits. */
class Gen1Cars(vararg val cars: Car) {
    init {
        // Each test is a new process: the SDK's singleton starts anew.
        ReflectionHelpers.setStaticField(ARCBLEManager::class.java, "instance", null)
        AndroidHost.start()
    }

    private val scope = CoroutineScope(Dispatchers.Default)

    /** Every value the flow gives from now on, collected until the test ends. */
    fun <T> values(flow: Flow<T>): List<T> = CopyOnWriteArrayList<T>().also { values -> scope.launch { flow.collect { values.add(it) } } }

    /** The flow's latest value once it meets the condition, the cars advertising meanwhile. */
    fun <T> await(flow: Flow<T>, condition: (T) -> Boolean): T {
        val values = values(flow)
        await { values.isNotEmpty() && condition(values.last()) }
        return values.last()
    }

    fun await(condition: () -> Boolean) {
        // Robolectric's clock stands still while the looper idles: the bound counts real sleeps (30 s).
        repeat(1500) {
            if (condition()) return
            cars.forEach(Car::advertise)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** Whether the phone scans for Bluetooth LE devices now. */
    fun scanning() = shadowOf((RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner)
        .activeScans.isNotEmpty()

    fun stop() = scope.cancel()
}
