/*
 * Feeds QrCodeAnalyzer frames from CameraStandIn and collects what reaches its callback. A code
 * that is not a car's pairing code yields nothing, while the pairing code from CarStandIn arrives
 * as a QRCode carrying that car's VIN.
 */
package unnamed

import androidx.camera.view.LifecycleCameraController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.camera.CameraStandIn
import stubs.genx.CarStandIn
import technology.cariad.cat.genx.QRCode

@RunWith(RobolectricTestRunner::class)
class QrCodeAnalyzerTest {

    @Test
    fun theCarsPairingCodeIsHandedOnAndAForeignCodeIsPassedOver() {
        val scanned = mutableListOf<QRCode>()
        val analyzer = QrCodeAnalyzer(LifecycleCameraController(RuntimeEnvironment.getApplication()), 1f) { scanned += it }
        val car = CarStandIn(vin = "WVWZZZTESTVIN0001")

        CameraStandIn.pointAtQrCode("https://example.org/not-a-car")
        analyzer.analyze(CameraStandIn.frame()!!)
        assertEquals(emptyList<QRCode>(), scanned)

        CameraStandIn.pointAtQrCode(car.pairingQrCode())
        analyzer.analyze(CameraStandIn.frame()!!)
        assertEquals(listOf(car.vin), scanned.map { it.vin })
        // Resets CameraStandIn's shared state so the code it was pointed at does not carry past
        // this test.
        CameraStandIn.pointAway()
    }
}
