/*
 * Parses pairing QR codes made by CarStandIn. A good code must yield the car's VIN, version,
 * signing key, both secrets and beacon major and minor. Tampered, truncated or non-Base64 input
 * must fail with the matching GenXError.
 */
package technology.cariad.cat.genx

import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.genx.CarStandIn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

@RunWith(RobolectricTestRunner::class)
class QRCodeTest {

    private val car = CarStandIn(vin = "WVWZZZTESTVIN0001")

    @Test
    fun aSignedCodeGivesTheCarsPairingData() {
        val qrCode = (QRCode.parseFromString(car.pairingQrCode(Triple(1, 2, 3))) as Success).result

        assertEquals("WVWZZZTESTVIN0001", qrCode.vin)
        assertEquals(QRCode.Version(1u, 2u, 3u), qrCode.qrCodeVersion)
        assertArrayEquals(car.publicKey, qrCode.remotePublicSigningKey.rawValue)
        assertArrayEquals(car.lamSecret, qrCode.localTransceiverSecret)
        assertArrayEquals(car.advertisementSecret, qrCode.remoteTransceiverSecret)
        assertEquals(car.major, qrCode.major)
        assertEquals(car.minor, qrCode.minor)
    }

    @Test
    fun malformedCodesAreRejected() {
        // pairingQrCode gives Base64 text, and its raw bytes feed parseFromQRCode, while
        // parseFromString takes the text itself.
        val data = Base64.decode(car.pairingQrCode(), Base64.NO_WRAP)
        // Byte 80 of a copy is raised by one while the length stays the same, and parsing reports
        // InvalidQRCodeSignature. Cutting the data to 100 bytes reports InvalidQRCodeData instead.
        val tampered = data.copyOf().also { it[80] = (it[80] + 1).toByte() }

        assertEquals(GenXError.InvalidQRCodeSignature, (QRCode.parseFromQRCode(tampered) as Failure).error)
        assertEquals(GenXError.InvalidQRCodeData, (QRCode.parseFromQRCode(data.copyOf(100)) as Failure).error)
        assertEquals(GenXError.InvalidQRCodeData, (QRCode.parseFromString("not base64 !") as Failure).error)
    }
}
