// Stand-in for the radio link between the phone and a car: a Robolectric shadow of BluetoothGatt,
// on top of Robolectric's own, that also hands what the phone writes to the CarStandIn with the
// device's address (Robolectric's shadow only records it), and tells it when the phone ends the link.
package stubs.genx

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothGatt

@Implements(BluetoothGatt::class)
class ShadowCarGatt : ShadowBluetoothGatt() {
    @RealObject lateinit var realGatt: BluetoothGatt

    @Implementation
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
        val result = super.writeCharacteristic(characteristic, value, writeType)
        CarStandIn.cars[realGatt.device.address]?.onWrite(realGatt, characteristic.uuid, value.copyOf())
        return result
    }

    @Implementation
    @Suppress("DEPRECATION")
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean {
        val result = super.writeCharacteristic(characteristic)
        CarStandIn.cars[realGatt.device.address]?.onWrite(realGatt, characteristic.uuid, characteristic.value.copyOf())
        return result
    }

    @Implementation
    override fun disconnect() {
        super.disconnect()
        CarStandIn.cars[realGatt.device.address]?.onLinkEnded(realGatt)
    }

    @Implementation
    override fun close() {
        super.close()
        CarStandIn.cars[realGatt.device.address]?.onLinkEnded(realGatt)
    }
}
