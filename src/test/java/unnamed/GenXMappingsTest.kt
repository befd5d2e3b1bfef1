/*
 * Calls the GenXMappings top-level functions through their JVM facade class GenXMappingsKt.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.CoreGenXStatus
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.bluetooth.BluetoothError
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority

/** How the parking core reads the genx link: its state, its errors, priorities and addresses. */
class GenXMappingsTest {

    @Test
    fun aLinkThatIsNoLongerConnectedCountsAsDisconnected() {
        // Only CONNECTED maps to CONNECTED. Every other state, REACHABLE included, counts as
        // DISCONNECTED.
        assertEquals(ConnectionStatus.CONNECTED, GenXMappingsKt.toConnectionState(ConnectionState.CONNECTED))
        for (lost in listOf(ConnectionState.UNREACHABLE, ConnectionState.REACHABLE, ConnectionState.INVALIDATED)) {
            assertEquals(ConnectionStatus.DISCONNECTED, GenXMappingsKt.toConnectionState(lost))
        }
    }

    @Test
    fun bluetoothErrorsRejectTheConnectionAndKeyExchangeErrorsAreNotTheLinks() {
        // toErrorResult gives a pair whose first element is the status: a Bluetooth error gives
        // Rejected, and a core error gives Error.
        assertSame(ConnectionErrorStatus.Rejected,
            GenXMappingsKt.toErrorResult(GenXError.Bluetooth(BluetoothError.Disabled))!!.first)
        assertSame(ConnectionErrorStatus.Error,
            GenXMappingsKt.toErrorResult(GenXError.CoreGenX(CoreGenXStatus.badContext, "x"))!!.first)
        // A key exchange already in progress yields null, so it is no connection error at all.
        assertNull(GenXMappingsKt.toErrorResult(GenXError.KeyExchangeAlreadyInProgress))
    }

    @Test
    fun queuingByteCarriesPriorityAndQueuingAndReadsBack() {
        // The getter of an extension property on Address.Companion, called with the companion as
        // its argument.
        val address = GenXMappingsKt.getPhoneAddressPa1(Address.Companion)
        for (priority in Priority.values()) {
            for (queued in listOf(false, true)) {
                // For every priority and both queuing flags, the byte must give back the same
                // priority, and its oddness must match the flag.
                val byte = GenXMappingsKt.toQueuingByte(Message(address, priority, queued, ByteArray(0)))
                assertEquals(priority, GenXMappingsKt.toPriority(byte))
                assertEquals(queued, GenXMappingsKt.isOdd(byte))
            }
        }
        // 8 maps to no priority, so toPriority returns null.
        assertNull(GenXMappingsKt.toPriority(8))
        assertTrue(GenXMappingsKt.getAllAddresses(Address.Companion).contains(address))
    }
}
