/*
 * Tests Gen1 building blocks on their own, without a car: BLEQueue ordering and write retries, the
 * retry loop of BLERegisterNotifyOperation, how BLEDeviceConnectionService handles a second
 * connect, keychain JSON round trips, UUID conversion and demo identifiers. Bluetooth comes from
 * Robolectric's shadows: ShadowBluetoothGatt provides GATT objects whose callbacks the tests set
 * or fire themselves. ShadowSystemClock moves time on so that time limits can expire. The queue
 * tests call start() before queueing and destroyQueue() at the end. Operations run on other
 * threads, so results are awaited with latches and sleeps.
 */
package technology.cariad.cat.gen1

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Looper
import gen1.AndroidHost
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.Shadows.shadowOf
import technology.cariad.cat.gen1.ble.BLEConnectionDelegate
import technology.cariad.cat.gen1.ble.BLEDeviceConnectionService
import technology.cariad.cat.gen1.ble.BluetoothService
import technology.cariad.cat.gen1.ble.KeychainDataSerializable
import technology.cariad.cat.gen1.ble.KeychainKeysSerializable
import technology.cariad.cat.gen1.ble.UUIDUtils
import technology.cariad.cat.gen1.ble.operations.BLEQueue
import technology.cariad.cat.gen1.ble.operations.BLERegisterNotifyOperation
import technology.cariad.cat.gen1.ble.operations.BLEWriteCharacteristicOperation
import technology.cariad.cat.gen1.util.DDAUtil
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Gen1RulesTest {

    @Test
    fun theQueueRunsOperationsInOrderAndAWriteIsRetriedUntilTheStackTakesIt() {
        // start() launches the queue's worker, which runs queued operations in the order given.
        val queue = BLEQueue().apply { start() }
        val ran = CopyOnWriteArrayList<Int>()
        val done = CountDownLatch(1)
        // A shadow GATT for a remote device at a fixed address; nothing ever connects to it.
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        // onCharacteristicWrite fires only for a write the stack accepted, which adds 2 between
        // the two queued lambdas.
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onCharacteristicWrite(g: android.bluetooth.BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                ran.add(2)
            }
        })
        // Without a service the stack refuses the write; it is taken once the service is there.
        val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        queue.queue { ran.add(1) }
        queue.queue(BLEWriteCharacteristicOperation(gatt, characteristic, byteArrayOf(7)))
        queue.queue { ran.add(3); done.countDown() }
        // Waits up to 20 s for the first operation, then 100 ms more so that a write accepted too
        // early would show in the list.
        repeat(400) { if (ran.isEmpty()) Thread.sleep(50) }
        Thread.sleep(100)
        // Only 1: the write keeps being retried and blocks the third operation.
        assertEquals(listOf(1), ran.toList())
        // Linking the characteristic to a service object is all this takes; the service is not
        // registered with the GATT.
        BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(characteristic)

        // The third operation counts the latch down, which shows the queue moved on after the
        // write.
        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2, 3), ran.toList())
        // The stack received exactly the queued byte.
        assertArrayEquals(byteArrayOf(7), shadowOf(gatt).latestWrittenBytes)
        queue.destroyQueue()
    }

    @Test
    fun aWriteThatTheStackKeepsRefusingIsDroppedAndTheQueueGoesOn() {
        val queue = BLEQueue().apply { start() }
        val done = CountDownLatch(1)
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        // An empty callback: no write is ever reported as complete.
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
        // The characteristic has no service, so the stack refuses the write for good.
        queue.queue(BLEWriteCharacteristicOperation(gatt, BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0), byteArrayOf(7)))
        queue.queue { done.countDown() }
        // After 300 ms the retries have not given up, so the next operation has not run yet.
        assertFalse(done.await(300, TimeUnit.MILLISECONDS))

        // Each round moves the system clock 31 s on and then waits 100 ms of real time; up to 100
        // rounds give the write's time limit room to expire and the queue room to reach the latch.
        assertTrue((1..100).any { ShadowSystemClock.advanceBy(Duration.ofSeconds(31)); done.await(100, TimeUnit.MILLISECONDS) })
        queue.destroyQueue()
    }

    @Test
    fun aRefusedSubscriptionIsRetriedUntilItIsStopped() {
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
        val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // The descriptor the operation writes to; the same UUID is read back at the end.
        characteristic.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0))
        val operation = BLERegisterNotifyOperation(gatt, characteristic, true)
        // execute() blocks while it retries, so it runs on its own thread.
        val worker = Thread { operation.execute() }.apply { start() }
        Thread.sleep(300)
        // Still running after 300 ms: the refused subscription is being retried.
        assertTrue(worker.isAlive)

        // stop() ends the retry loop from the test thread; join() then allows up to 20 s for the
        // worker to finish.
        operation.stop()
        worker.join(20_000)
        assertFalse(worker.isAlive)
        // The descriptor holds the enable-notification value, even though the stack never accepted
        // the write.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")).value)
    }

    @Test
    fun aNewConnectionClosesTheOldGattWhoseLateDisconnectLeavesTheNewOneUp() {
        // Bluetooth is switched on first; initialize() is then expected to succeed.
        AndroidHost.bluetoothOn()
        val controller = Robolectric.buildService(BLEDeviceConnectionService::class.java).create()
        val service = controller.get()
        assertTrue(service.initialize())
        val disconnects = CopyOnWriteArrayList<String>()
        service.setDelegate(object : BLEConnectionDelegate() {
            override fun onGattConnected(deviceAddress: String) {}
            override fun onGattDisconnected(deviceAddress: String, error: String?) { disconnects.add(deviceAddress) }
            override fun onGattServiceDiscovered(deviceAddress: String, services: ArrayList<BluetoothService>) {}
            override fun onDataRead(deviceAddress: String, characteristicUUID: String, value: ByteArray) {}
            override fun onDataChanged(deviceAddress: String, characteristicUUID: String, value: ByteArray) {}
            override fun onDescriptorWrite(deviceAddress: String, characteristicUUID: String, descriptorUUID: String) {}
        })
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        // Connecting twice to the same address gives the device two GATT objects; each connect is
        // followed by an idle so that it runs.
        service.connect(device.address, listOf())
        shadowOf(Looper.getMainLooper()).idle()
        service.connect(device.address, listOf())
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the first two GATTs in the order they were created.
        val (old, new) = shadowOf(device).bluetoothGatts
        assertTrue(shadowOf(old).isClosed)
        // As on a device, the old link reports its disconnect after the new one was made.
        shadowOf(old).gattCallback.onConnectionStateChange(old, 0x13, BluetoothProfile.STATE_DISCONNECTED)
        // The late callback must neither close the new GATT nor reach the delegate.
        assertFalse(shadowOf(new).isClosed)
        assertTrue(disconnects.isEmpty())
        // Destroys the service at the end of the test.
        controller.destroy()
    }

    @Test
    fun keychainEntriesReadBackAsWrittenAndACorruptEntryIsRefused() {
        // The bytes 0, -1 and 42 include values outside the printable range, so they must survive
        // the encoding.
        val data = KeychainDataSerializable(mapOf("vin" to "WAUZZZ".toByteArray(), "secret" to byteArrayOf(0, -1, 42)))
        // Goes through the JSON text rather than the object, so only what the string carries is
        // read back.
        val readBack = KeychainDataSerializable.instantiate(JSONObject(data.serialize().toString())).data!!
        assertEquals(setOf("vin", "secret"), readBack.keys)
        assertArrayEquals(byteArrayOf(0, -1, 42), readBack["secret"])
        // A null map serialises to an entry that reads back as an empty map, not as null.
        assertTrue(KeychainDataSerializable.instantiate(KeychainDataSerializable(null).serialize()).data!!.isEmpty())

        val keys = KeychainKeysSerializable(arrayListOf("b", "a", "c"))
        // The key order is kept.
        assertEquals(listOf("b", "a", "c"), KeychainKeysSerializable.instantiate(JSONObject(keys.serialize().toString())).keys)

        // JSON without the expected key fails with JSONException.
        assertThrows<JSONException> { KeychainKeysSerializable.instantiate(JSONObject("""{"other":[]}""")) }
        assertThrows<IllegalArgumentException> {
            // A value that cannot be decoded from Base64 fails with IllegalArgumentException.
            KeychainDataSerializable.instantiate(JSONObject("""{"credential_data_name":{"secret":"%%not base64%%"}}"""))
        }
    }

    @Test
    fun shortAndLongUuidsConvertBothWays() {
        // A four-digit short UUID expands into the full lower-case form; converting back gives it
        // in upper case.
        assertEquals("0000ffe0-0000-1000-8000-00805f9b34fb", UUIDUtils.toLongUUID("FFE0"))
        assertEquals("FFE0", UUIDUtils.toShortUUID("0000ffe0-0000-1000-8000-00805f9b34fb"))
        // null gives an empty string.
        assertEquals("", UUIDUtils.toShortUUID(null))
        // stringToUUID also accepts the short form in lower case; input it cannot parse gives
        // null.
        assertEquals(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"), UUIDUtils.stringToUUID("ffe1"))
        assertNull(UUIDUtils.stringToUUID("not-a-uuid"))
    }

    @Test
    fun onlyTheTwoDemoIdentifiersAreDemoDevices() {
        assertTrue(DDAUtil.isDemoDevice("DemoParking"))
        assertTrue(DDAUtil.isDemoDevice("DemoPullout"))
        // Matching is case-sensitive, and null is not a demo device.
        assertFalse(DDAUtil.isDemoDevice("demoparking"))
        assertFalse(DDAUtil.isDemoDevice(null))
    }

    /**
     * Passes only if the block throws an instance of T; any other throwable fails the assertion.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        // Thrown outside the try, so the catch above cannot take it for the expected exception.
        throw AssertionError("expected ${T::class.simpleName}")
    }
}
