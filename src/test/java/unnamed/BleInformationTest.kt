/*
 * Checks how the backend's DDA JSON becomes BeaconData, how a BleInformation built from it
 * survives the stored state's serialize and instantiate round trip, and which inputs are refused
 * with a JSONException. JUnit builds a new test instance for each test, so the ddaPublicKey
 * removal in one test never reaches the shared fixture of another.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BLE-ident key data: the backend's DDA data as BeaconData and BleInformation, and the stored BleInformationState. */
@RunWith(RobolectricTestRunner::class)
class BleInformationTest {
    /**
     * The infotainment key is an explicit JSON null, and it must read back as null, the same as
     * the conModMobileDeviceSTS key, which is absent.
     */
    private val ddaData = JSONObject(
        """{"bleUuid":{"major":4660,"minor":22136},"ddaPublicKey":"AQID","symmetricTransceiverSecret":"BAUG","infotainmentPublicKey":null}""",
    )

    /**
     * The identifier string and the trailing 3 are fixed values; only the round trip matters here,
     * not their meaning.
     */
    private fun information(beacon: BeaconData) = BleInformation(
        "WVWZZZE1ZPP000001", beacon.publicKey, beacon.symmetricTransceiverSecret, beacon.symmetricTransceiverSecretInfotainment,
        beacon.infotainmentPublicKey, beacon.conModMobileDeviceSTS, beacon.infotainmentMobileDeviceSTS, beacon.beaconInformation, 3,
    )

    @Test
    fun theBackendsDdaDataIsReadWithItsBeaconAndKeysAbsentKeysBeingNull() {
        val beacon = BeaconData(ddaData)
        assertEquals(BeaconInformation(4660, 22136), beacon.beaconInformation)
        assertArrayEquals(byteArrayOf(1, 2, 3), beacon.publicKey)
        assertArrayEquals(byteArrayOf(4, 5, 6), beacon.symmetricTransceiverSecret)
        assertNull(beacon.infotainmentPublicKey)
        assertNull(beacon.conModMobileDeviceSTS)
    }

    @Test(expected = JSONException::class)
    fun ddaDataWithoutTheVehiclesPublicKeyIsRefused() {
        BeaconData(ddaData.apply { remove("ddaPublicKey") })
    }

    @Test
    fun eachStateReadsBackAsWrittenAndTheSharedSecretTakesPrecedence() {
        val information = information(BeaconData(ddaData))
        for (state in listOf(BleInformationState.Available(information), BleInformationState.Outdated(information))) {
            // Each state is serialized, reparsed from its text and instantiated again, so equality
            // holds only if every field survives the string form.
            assertEquals(state, BleInformationState.FACTORY.instantiate(JSONObject(state.serialize().toString())))
        }
        // NotAvailable carries no data, so the factory returns its single INSTANCE and identity is
        // checked instead of equality.
        assertSame(BleInformationState.NotAvailable.INSTANCE, BleInformationState.FACTORY.instantiate(BleInformationState.NotAvailable.INSTANCE.serialize()))

        // With both secrets present, instantiate fills symmetricTransceiverSecret from
        // sharedTransceiverSecret.
        val shared = information.serialize().put("sharedTransceiverSecret", "BwgJ")
        assertArrayEquals(byteArrayOf(7, 8, 9), BleInformation.instantiate(shared).symmetricTransceiverSecret)
    }

    @Test(expected = JSONException::class)
    fun anUnknownStateIsRefused() {
        // A type name the factory does not know raises an exception instead of mapping to any
        // state.
        BleInformationState.FACTORY.instantiate(JSONObject().put("type", "Revoked"))
    }
}
