/*
 * Translates integer status codes from native calls into named CoreGenXStatus values, and defines
 * those named values as companion constants. The Int extension tests the receiver against each
 * constant's rawValue from top to bottom and returns the first match, so lookup time grows with
 * the number of statuses. A code with no named constant does not throw. It becomes a new status
 * named "Unknown" that keeps the original code. Because CoreGenXStatus is a data class, a
 * converted status equals its constant by name and rawValue, and loadLastStatusMessage formats
 * whichever pair it holds.
 */
package technology.cariad.cat.genx

/**
 * The getter is computed on every access, with no caching. Example: 15.coreGenXStatus returns
 * connectFailed. 73 returns CoreGenXStatus("Unknown", 73), and -1 returns
 * CoreGenXStatus("Unknown", -1); neither equals any named constant.
 */
val Int.coreGenXStatus: CoreGenXStatus
    get() {
        // The branch conditions are property reads rather than compile-time constants, so each is
        // an equality test run in order. If two constants ever shared a rawValue, the earlier
        // branch would hide the later one.
        return when (this) {
            // Code 0 is the only code that maps to success; every other code, named or not, yields
            // a different status.
            CoreGenXStatus.success.rawValue -> CoreGenXStatus.success
            CoreGenXStatus.badContext.rawValue -> CoreGenXStatus.badContext
            CoreGenXStatus.badAlloc.rawValue -> CoreGenXStatus.badAlloc
            CoreGenXStatus.internal.rawValue -> CoreGenXStatus.internal
            CoreGenXStatus.wrongMessageType.rawValue -> CoreGenXStatus.wrongMessageType
            CoreGenXStatus.wrongChannel.rawValue -> CoreGenXStatus.wrongChannel
            CoreGenXStatus.badMAC.rawValue -> CoreGenXStatus.badMAC
            CoreGenXStatus.decryptionFailure.rawValue -> CoreGenXStatus.decryptionFailure
            CoreGenXStatus.encryptionFailure.rawValue -> CoreGenXStatus.encryptionFailure
            CoreGenXStatus.badHeader.rawValue -> CoreGenXStatus.badHeader
            CoreGenXStatus.badMessageVariant.rawValue -> CoreGenXStatus.badMessageVariant
            CoreGenXStatus.badFrameCounter.rawValue -> CoreGenXStatus.badFrameCounter
            CoreGenXStatus.badClient.rawValue -> CoreGenXStatus.badClient
            CoreGenXStatus.badConnection.rawValue -> CoreGenXStatus.badConnection
            CoreGenXStatus.sendFailed.rawValue -> CoreGenXStatus.sendFailed
            CoreGenXStatus.connectFailed.rawValue -> CoreGenXStatus.connectFailed
            CoreGenXStatus.badAuthState.rawValue -> CoreGenXStatus.badAuthState
            CoreGenXStatus.badSession.rawValue -> CoreGenXStatus.badSession
            CoreGenXStatus.badNonce.rawValue -> CoreGenXStatus.badNonce
            CoreGenXStatus.badAuthCode.rawValue -> CoreGenXStatus.badAuthCode
            CoreGenXStatus.badMessageSize.rawValue -> CoreGenXStatus.badMessageSize
            CoreGenXStatus.badSignature.rawValue -> CoreGenXStatus.badSignature
            CoreGenXStatus.badDestination.rawValue -> CoreGenXStatus.badDestination
            CoreGenXStatus.badMessageId.rawValue -> CoreGenXStatus.badMessageId
            CoreGenXStatus.authenticationFailed.rawValue -> CoreGenXStatus.authenticationFailed
            CoreGenXStatus.keyUpdateFailed.rawValue -> CoreGenXStatus.keyUpdateFailed
            CoreGenXStatus.badConnectionState.rawValue -> CoreGenXStatus.badConnectionState
            CoreGenXStatus.cryptoOperationFailed.rawValue -> CoreGenXStatus.cryptoOperationFailed
            CoreGenXStatus.fcFrameDataTooSmall.rawValue -> CoreGenXStatus.fcFrameDataTooSmall
            CoreGenXStatus.fcFrameDataTooLarge.rawValue -> CoreGenXStatus.fcFrameDataTooLarge
            CoreGenXStatus.amFrameDataTooSmall.rawValue -> CoreGenXStatus.amFrameDataTooSmall
            CoreGenXStatus.amFrameDataTooLarge.rawValue -> CoreGenXStatus.amFrameDataTooLarge
            CoreGenXStatus.d1MessageTimedOut.rawValue -> CoreGenXStatus.d1MessageTimedOut
            CoreGenXStatus.d2MessageTimedOut.rawValue -> CoreGenXStatus.d2MessageTimedOut
            CoreGenXStatus.d3MessageTimedOut.rawValue -> CoreGenXStatus.d3MessageTimedOut
            CoreGenXStatus.d4MessageTimedOut.rawValue -> CoreGenXStatus.d4MessageTimedOut
            CoreGenXStatus.m1MessageTimedOut.rawValue -> CoreGenXStatus.m1MessageTimedOut
            CoreGenXStatus.m2MessageTimedOut.rawValue -> CoreGenXStatus.m2MessageTimedOut
            CoreGenXStatus.badSchedulingHandler.rawValue -> CoreGenXStatus.badSchedulingHandler
            CoreGenXStatus.attPayloadSizeInvalid.rawValue -> CoreGenXStatus.attPayloadSizeInvalid
            CoreGenXStatus.requiredPermissionsMissing.rawValue -> CoreGenXStatus.requiredPermissionsMissing
            CoreGenXStatus.clientDisabled.rawValue -> CoreGenXStatus.clientDisabled
            CoreGenXStatus.unbalancedStopCall.rawValue -> CoreGenXStatus.unbalancedStopCall
            CoreGenXStatus.lamResponseTimeout.rawValue -> CoreGenXStatus.lamResponseTimeout
            CoreGenXStatus.clientScanFailed.rawValue -> CoreGenXStatus.clientScanFailed
            CoreGenXStatus.serviceDiscoveryDataTooSmall.rawValue -> CoreGenXStatus.serviceDiscoveryDataTooSmall
            CoreGenXStatus.serviceDiscoveryInvalidData.rawValue -> CoreGenXStatus.serviceDiscoveryInvalidData
            CoreGenXStatus.serviceDiscoveryTimeOut.rawValue -> CoreGenXStatus.serviceDiscoveryTimeOut
            CoreGenXStatus.badMapping.rawValue -> CoreGenXStatus.badMapping
            CoreGenXStatus.qpM2TimeOut.rawValue -> CoreGenXStatus.qpM2TimeOut
            CoreGenXStatus.badSequenceNumber.rawValue -> CoreGenXStatus.badSequenceNumber
            CoreGenXStatus.badPriority.rawValue -> CoreGenXStatus.badPriority
            CoreGenXStatus.maximumSequenceSizeExceeded.rawValue -> CoreGenXStatus.maximumSequenceSizeExceeded
            CoreGenXStatus.unknownClient.rawValue -> CoreGenXStatus.unknownClient
            CoreGenXStatus.lamTimeout.rawValue -> CoreGenXStatus.lamTimeout
            CoreGenXStatus.qpM1TimeOut.rawValue -> CoreGenXStatus.qpM1TimeOut
            CoreGenXStatus.qpM1SHAMismatch.rawValue -> CoreGenXStatus.qpM1SHAMismatch
            CoreGenXStatus.advertisementFailed.rawValue -> CoreGenXStatus.advertisementFailed
            CoreGenXStatus.cantSendOnKeyExchange.rawValue -> CoreGenXStatus.cantSendOnKeyExchange
            CoreGenXStatus.badMessageData.rawValue -> CoreGenXStatus.badMessageData
            CoreGenXStatus.keyExchangeCanceled.rawValue -> CoreGenXStatus.keyExchangeCanceled
            CoreGenXStatus.qpM3TimeOut.rawValue -> CoreGenXStatus.qpM3TimeOut
            CoreGenXStatus.keyExchangeIsAlreadyGoingOn.rawValue -> CoreGenXStatus.keyExchangeIsAlreadyGoingOn
            CoreGenXStatus.aRegularConnectionIsAlreadyGoingOn.rawValue -> CoreGenXStatus.aRegularConnectionIsAlreadyGoingOn
            CoreGenXStatus.accessoryControlRegularConnectionRequired.rawValue -> CoreGenXStatus.accessoryControlRegularConnectionRequired
            CoreGenXStatus.mustBeInKeyExchange.rawValue -> CoreGenXStatus.mustBeInKeyExchange
            CoreGenXStatus.badChannel.rawValue -> CoreGenXStatus.badChannel
            CoreGenXStatus.bufferNotLargeEnough.rawValue -> CoreGenXStatus.bufferNotLargeEnough
            CoreGenXStatus.needToStartFirst.rawValue -> CoreGenXStatus.needToStartFirst
            CoreGenXStatus.notFound.rawValue -> CoreGenXStatus.notFound
            CoreGenXStatus.vehicleNotInPairingActive.rawValue -> CoreGenXStatus.vehicleNotInPairingActive
            CoreGenXStatus.connectFailedAndPairingIsInvalid.rawValue -> CoreGenXStatus.connectFailedAndPairingIsInvalid
            // Code 72 is the highest named code, so any code from 73 upward and any negative code
            // reaches the Unknown branch below.
            CoreGenXStatus.wrongTypedFrameType.rawValue -> CoreGenXStatus.wrongTypedFrameType
            else -> CoreGenXStatus("Unknown", this)
        }
    }

/**
 * A status of the CoreGenX core: its name and the raw code that the native calls return.
 * The named statuses carry the codes 0 (success) upwards, in the order of the mapping above.
 */
data class CoreGenXStatus(val name: String, val rawValue: Int) {

    /**
     * The text for the status that the last native call returned.
     */
    internal fun loadLastStatusMessage(): String = "CoreGenX status $name ($rawValue)"

    /**
     * The companion holds one shared instance per named status. Its 73 constants use every code
     * from 0 to 72 exactly once, matching the 73 branches of the conversion above. Compare
     * statuses with ==, which matches on name and rawValue. The Unknown branch builds a new object
     * on each call, so === between two Unknown results is always false.
     */
    companion object {
        /**
         * Each name string matches its property name and feeds toString and loadLastStatusMessage;
         * for this constant the message reads "CoreGenX status success (0)".
         */
        val success = CoreGenXStatus("success", 0)
        val badContext = CoreGenXStatus("badContext", 1)
        val badAlloc = CoreGenXStatus("badAlloc", 2)
        /**
         * The property name internal is a Kotlin modifier keyword that the language also accepts
         * as an identifier, so it is read as CoreGenXStatus.internal like the other constants.
         */
        val internal = CoreGenXStatus("internal", 3)
        val wrongMessageType = CoreGenXStatus("wrongMessageType", 4)
        val wrongChannel = CoreGenXStatus("wrongChannel", 5)
        val badMAC = CoreGenXStatus("badMAC", 6)
        val decryptionFailure = CoreGenXStatus("decryptionFailure", 7)
        val encryptionFailure = CoreGenXStatus("encryptionFailure", 8)
        val badHeader = CoreGenXStatus("badHeader", 9)
        val badMessageVariant = CoreGenXStatus("badMessageVariant", 10)
        val badFrameCounter = CoreGenXStatus("badFrameCounter", 11)
        val badClient = CoreGenXStatus("badClient", 12)
        val badConnection = CoreGenXStatus("badConnection", 13)
        val sendFailed = CoreGenXStatus("sendFailed", 14)
        val connectFailed = CoreGenXStatus("connectFailed", 15)
        val badAuthState = CoreGenXStatus("badAuthState", 16)
        val badSession = CoreGenXStatus("badSession", 17)
        val badNonce = CoreGenXStatus("badNonce", 18)
        val badAuthCode = CoreGenXStatus("badAuthCode", 19)
        val badMessageSize = CoreGenXStatus("badMessageSize", 20)
        val badSignature = CoreGenXStatus("badSignature", 21)
        val badDestination = CoreGenXStatus("badDestination", 22)
        val badMessageId = CoreGenXStatus("badMessageId", 23)
        val authenticationFailed = CoreGenXStatus("authenticationFailed", 24)
        val keyUpdateFailed = CoreGenXStatus("keyUpdateFailed", 25)
        val badConnectionState = CoreGenXStatus("badConnectionState", 26)
        val cryptoOperationFailed = CoreGenXStatus("cryptoOperationFailed", 27)
        /**
         * The frame-size statuses form too-small and too-large pairs on adjacent codes: 28 and 29
         * for fc frames, 30 and 31 for am frames.
         */
        val fcFrameDataTooSmall = CoreGenXStatus("fcFrameDataTooSmall", 28)
        val fcFrameDataTooLarge = CoreGenXStatus("fcFrameDataTooLarge", 29)
        val amFrameDataTooSmall = CoreGenXStatus("amFrameDataTooSmall", 30)
        val amFrameDataTooLarge = CoreGenXStatus("amFrameDataTooLarge", 31)
        /**
         * Codes 32 to 37 are the six message timeouts, d1 to d4 and then m1 and m2, in consecutive
         * order.
         */
        val d1MessageTimedOut = CoreGenXStatus("d1MessageTimedOut", 32)
        val d2MessageTimedOut = CoreGenXStatus("d2MessageTimedOut", 33)
        val d3MessageTimedOut = CoreGenXStatus("d3MessageTimedOut", 34)
        val d4MessageTimedOut = CoreGenXStatus("d4MessageTimedOut", 35)
        val m1MessageTimedOut = CoreGenXStatus("m1MessageTimedOut", 36)
        val m2MessageTimedOut = CoreGenXStatus("m2MessageTimedOut", 37)
        val badSchedulingHandler = CoreGenXStatus("badSchedulingHandler", 38)
        val attPayloadSizeInvalid = CoreGenXStatus("attPayloadSizeInvalid", 39)
        val requiredPermissionsMissing = CoreGenXStatus("requiredPermissionsMissing", 40)
        val clientDisabled = CoreGenXStatus("clientDisabled", 41)
        val unbalancedStopCall = CoreGenXStatus("unbalancedStopCall", 42)
        val lamResponseTimeout = CoreGenXStatus("lamResponseTimeout", 43)
        val clientScanFailed = CoreGenXStatus("clientScanFailed", 44)
        val serviceDiscoveryDataTooSmall = CoreGenXStatus("serviceDiscoveryDataTooSmall", 45)
        val serviceDiscoveryInvalidData = CoreGenXStatus("serviceDiscoveryInvalidData", 46)
        val serviceDiscoveryTimeOut = CoreGenXStatus("serviceDiscoveryTimeOut", 47)
        val badMapping = CoreGenXStatus("badMapping", 48)
        /**
         * The qp timeouts are not numbered in name order: qpM2TimeOut is 49, qpM1TimeOut is 55 and
         * qpM3TimeOut is 61. A code cannot be inferred from a status name.
         */
        val qpM2TimeOut = CoreGenXStatus("qpM2TimeOut", 49)
        val badSequenceNumber = CoreGenXStatus("badSequenceNumber", 50)
        val badPriority = CoreGenXStatus("badPriority", 51)
        val maximumSequenceSizeExceeded = CoreGenXStatus("maximumSequenceSizeExceeded", 52)
        /**
         * unknownClient is a named status with code 53. It is distinct from the "Unknown" status
         * that the conversion builds for unmapped codes, because the names differ.
         */
        val unknownClient = CoreGenXStatus("unknownClient", 53)
        val lamTimeout = CoreGenXStatus("lamTimeout", 54)
        val qpM1TimeOut = CoreGenXStatus("qpM1TimeOut", 55)
        val qpM1SHAMismatch = CoreGenXStatus("qpM1SHAMismatch", 56)
        val advertisementFailed = CoreGenXStatus("advertisementFailed", 57)
        val cantSendOnKeyExchange = CoreGenXStatus("cantSendOnKeyExchange", 58)
        val badMessageData = CoreGenXStatus("badMessageData", 59)
        val keyExchangeCanceled = CoreGenXStatus("keyExchangeCanceled", 60)
        val qpM3TimeOut = CoreGenXStatus("qpM3TimeOut", 61)
        val keyExchangeIsAlreadyGoingOn = CoreGenXStatus("keyExchangeIsAlreadyGoingOn", 62)
        val aRegularConnectionIsAlreadyGoingOn = CoreGenXStatus("aRegularConnectionIsAlreadyGoingOn", 63)
        val accessoryControlRegularConnectionRequired = CoreGenXStatus("accessoryControlRegularConnectionRequired", 64)
        val mustBeInKeyExchange = CoreGenXStatus("mustBeInKeyExchange", 65)
        val badChannel = CoreGenXStatus("badChannel", 66)
        val bufferNotLargeEnough = CoreGenXStatus("bufferNotLargeEnough", 67)
        val needToStartFirst = CoreGenXStatus("needToStartFirst", 68)
        val notFound = CoreGenXStatus("notFound", 69)
        val vehicleNotInPairingActive = CoreGenXStatus("vehicleNotInPairingActive", 70)
        val connectFailedAndPairingIsInvalid = CoreGenXStatus("connectFailedAndPairingIsInvalid", 71)
        /**
         * This is the last and highest code. A new status would take 73 and needs both a constant
         * here and a branch in the conversion; without the branch, its code keeps converting to
         * Unknown.
         */
        val wrongTypedFrameType = CoreGenXStatus("wrongTypedFrameType", 72)
    }
}
