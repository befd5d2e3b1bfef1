/*
 * Checks the byte encodings of protocol values. Address round-trips through its 64-bit raw value,
 * and ProtocolVersion orders and serialises. LinkParameters and BeaconInformation use
 * little-endian fields and reject wrong sizes or unknown values. The key exchange service answers
 * decode from bytes, giving null for input that is too short or unknown.
 */
package technology.cariad.cat.genx.protocol

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.protocol.data.BeaconInformation
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.genx.protocol.data.ProtocolVersion
import technology.cariad.cat.genx.protocol.data.compareTo
import technology.cariad.cat.genx.protocol.data.toBeaconInformation
import technology.cariad.cat.genx.protocol.data.toByteArray
import technology.cariad.cat.genx.protocol.data.toLinkParametersRequestValues
import technology.cariad.cat.genx.protocol.data.toLinkParametersResponseValues
import technology.cariad.cat.genx.protocol.data.toProtocolVersion
import technology.cariad.cat.genx.services.kes.OuterAntennaKeyExchangeStatus
import technology.cariad.cat.genx.services.kes.StaticInformationResponse
import technology.cariad.cat.genx.services.kes.VehicleKeyInfoResponse

@RunWith(RobolectricTestRunner::class)
class ProtocolEncodingTest {

    @Test
    fun anAddressSurvivesItsRawValue() {
        val address = Address(GlobalServiceID('K', 'E', 'S'), 3u, AddressDirection.VehicleToPhone)

        assertEquals(address, Address(address.rawValue))
        // The expected value holds 0x4B, 0x45, 0x53 for K, E, S in the top three bytes, then the
        // 3, then 01 for VehicleToPhone and zeros below.
        assertEquals(0x4B45530301000000L, address.rawValue)
    }

    @Test
    fun protocolVersionsCompareByMajorThenMinorThenPatch() {
        val version = ProtocolVersion(1u, 2u, 3u)

        // Major and minor are compared before patch, so 1.2.3 is below 1.3.0 despite its higher
        // patch and above 0.9.9.
        assertTrue(version < ProtocolVersion(1u, 3u, 0u))
        assertTrue(version > ProtocolVersion(0u, 9u, 9u))
        assertTrue(version > ProtocolVersion(1u, 2u, 2u))
        assertEquals(0, version.compareTo(ProtocolVersion(1u, 2u, 3u)))
        assertEquals(version, version.toByteArray().toProtocolVersion())
        // A two-byte array is too short for a version and gives null.
        assertNull(byteArrayOf(1, 2).toProtocolVersion())
    }

    @Test
    fun linkParametersAreLittleEndianAndSizeChecked() {
        val request = LinkParameters.RequestValues(intervalMinFactor = 0x0102, connectionTimeoutFactor = 300)
        // 0x0102 is written as 2, 1 and 300 = 0x012C as 44, 1. The four bytes between come from
        // the fields left at their defaults.
        assertArrayEquals(byteArrayOf(2, 1, 12, 0, 0, 0, 44, 1), request.toByteArray())
        assertEquals(request, request.toByteArray().toLinkParametersRequestValues())

        // Seven bytes decode as 0x18, 0 = 24, then 0, 0 = 0, then 0xF4, 1 = 500, and the last
        // single byte is 0.
        val response = byteArrayOf(0x18, 0, 0, 0, 0xF4.toByte(), 1, 0).toLinkParametersResponseValues()
        assertEquals(LinkParameters.ResponseValues(24, 0, 500, 0), response)
        // Three bytes are too few for a request and give null.
        assertNull(byteArrayOf(1, 2, 3).toLinkParametersRequestValues())
    }

    @Test
    fun beaconInformationDecodesOnlyKnownSources() {
        val beacon = BeaconInformation(0x1234u, 0xFFEEu, BeaconInformation.Source.ONLINE)

        // Major 0x1234 becomes 0x34, 0x12 and minor 0xFFEE becomes 0xEE, 0xFF. The ONLINE source
        // is the final byte, 1.
        assertArrayEquals(byteArrayOf(0x34, 0x12, 0xEE.toByte(), 0xFF.toByte(), 1), beacon.toByteArray())
        assertEquals(beacon, beacon.toByteArray().toBeaconInformation())
        // Source byte 7 matches no Source, so decoding returns null.
        assertNull(byteArrayOf(0x34, 0x12, 0, 0, 7).toBeaconInformation())
    }

    @Test
    fun keyExchangeServiceAnswersAreDecodedFromTheirBytes() {
        // Bytes 0 to 2 are the service version, byte 3 is the platform and byte 4 is the outer-key
        // flag, where 1 gives true and 2 gives false. The trailing 9 is ignored, while a four-byte
        // input gives null.
        val staticInformation = StaticInformationResponse.fromBytes(byteArrayOf(1, 0, 0, 2, 1, 9))!!
        assertArrayEquals(byteArrayOf(1, 0, 0), staticInformation.keyExchangeServiceVersion)
        assertEquals(2.toByte(), staticInformation.platform)
        assertTrue(staticInformation.areOuterAntennaKeysRequired)
        assertEquals(false, StaticInformationResponse.fromBytes(byteArrayOf(1, 0, 0, 2, 2))!!.areOuterAntennaKeysRequired)
        assertNull(StaticInformationResponse.fromBytes(byteArrayOf(1, 0, 0, 2)))

        // Built with a fresh public key, two 16-byte secrets, major, minor, the flag and a QR-code
        // version, and its bytes must match EXPECTED_SIZE.
        val keys = VehicleKeyInfoResponse(
            EdDSASigning.KeyPair()!!.publicKey, ByteArray(16) { 1 }, ByteArray(16) { 2 }, 0x0102u, 0x0304u, true, QRCode.Version(1u, 2u, 3u),
        )
        assertEquals(VehicleKeyInfoResponse.EXPECTED_SIZE, keys.byteArray.size)
        val decoded = VehicleKeyInfoResponse.fromBytes(keys.byteArray)!!
        assertEquals(keys.outerAntennaPublicKey, decoded.outerAntennaPublicKey)
        assertEquals(listOf(keys.beaconMajor, keys.beaconMinor, keys.isQPM1Expected, keys.qrCodeVersion),
            listOf(decoded.beaconMajor, decoded.beaconMinor, decoded.isQPM1Expected, decoded.qrCodeVersion))
        // A copy cut to 74 bytes fails to decode.
        assertNull(VehicleKeyInfoResponse.fromBytes(keys.byteArray.copyOf(74)))

        // Status byte 2 decodes as CANCELED, and 5 decodes as nothing.
        assertEquals(OuterAntennaKeyExchangeStatus.CANCELED, OuterAntennaKeyExchangeStatus.fromBytes(byteArrayOf(2)))
        assertNull(OuterAntennaKeyExchangeStatus.fromBytes(byteArrayOf(5)))
    }
}
