package unnamed

import technology.cariad.cat.gen1.generated.GeneratedDDA

/** What each of StubDdaRepository's stub DDAs does when it is paired. */
enum class StubType { SystemPairingFailed, AppPairingFailed, PairingLost, NotInRangeAfterPairing }

/** A DDA of StubDdaRepository: in pairing mode until it is paired; key is its device identifier. */
class DdaStub(
    val deviceIdentifier: String,
    private val name: String,
    isPaired: Boolean,
    isInRange: Boolean,
    val isPairingRequested: Boolean,
    val stubType: StubType,
) : GeneratedDDA() {
    private val paired = isPaired
    private val inRange = isInRange
    val key: String get() = deviceIdentifier

    override fun deviceIdentifier() = deviceIdentifier
    override fun isExteriorLightActive() = false
    override fun isInPairingMode() = !paired
    override fun isInParkingState() = false
    override fun isInRange() = inRange
    override fun isMatchForVin(vin: String?) = vin == name
    override fun isPaired() = paired
    override fun isPlayProtectionActive() = false
    override fun isPulloutAvailable() = false
    override fun manufacturerName() = "Stub"
    override fun needsAppUpdate() = false
    override fun needsDDAUpdate() = false
    override fun userFriendlyName() = name
    override fun vin() = name
}
