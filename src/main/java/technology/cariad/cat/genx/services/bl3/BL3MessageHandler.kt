/*
 * Implements the phone side of a vehicle service protocol whose handshake is a version exchange.
 * The owner calls sendStaticInformationRequest, and the vehicle replies with its protocol version.
 * Only when that version equals the companion version does the handler mark the exchange valid and
 * at once request link parameters and the current beacon. Incoming messages enter through
 * handleMessage, which routes by raw address to private handlers that decode payloads and pass
 * results to the constructor callbacks. Every outgoing message goes through sendMessageDispatched
 * with high priority and queuing enabled, and send failures are only logged.
 */
package technology.cariad.cat.genx.services.bl3

import java.util.concurrent.atomic.AtomicBoolean
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.AddressDirection
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.InternalC2PMessageHandler
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority
import technology.cariad.cat.genx.protocol.toHexString
import technology.cariad.cat.genx.protocol.data.BeaconInformation
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.genx.protocol.data.ProtocolVersion
import technology.cariad.cat.genx.protocol.data.SmartphoneInformationResponse
import technology.cariad.cat.genx.protocol.data.toBeaconInformation
import technology.cariad.cat.genx.protocol.data.toByteArray
import technology.cariad.cat.genx.protocol.data.toLinkParametersResponseValues
import technology.cariad.cat.genx.protocol.data.toProtocolVersion
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.LogRecord
import unnamed.Logger
import unnamed.toHex

/**
 * The constructor takes only callbacks and an identifier. smartphoneInformation and
 * linkParametersRequest are invoked each time a message is built, so they supply values current at
 * send time rather than at construction. The vehicleIdentifier is used only to tag log lines.
 */
class BL3MessageHandler(
    val smartphoneInformation: () -> SmartphoneInformationResponse,
    val vehicleIdentifier: Vehicle.Identifier,
    val sendMessageDispatched: (Message, (GenXError?) -> Unit) -> Unit,
    val linkParametersRequest: () -> LinkParameters.RequestValues,
    val onLinkParametersReceived: (LinkParameters.ResponseValues) -> Unit,
    val onBeaconReceived: (BeaconInformation) -> Unit,
    val onInvalidProtocolVersionDetected: (ProtocolVersion) -> Unit
): InternalC2PMessageHandler() {
    companion object {
        // ASCII "BL3"
        val globalServiceId = GlobalServiceID(0x42u, 0x4Cu, 0x33u)

        /**
         * Compared by plain equality with the version the vehicle reports, so any difference
         * counts as a mismatch. For example, a received 2.1.0 or 1.0.0 fails against 2.0.0.
         */
        val version = ProtocolVersion(2u, 0u, 0u)

        /**
         * Indices 0x00 to 0x03 are reused in both directions. The response branches in
         * handleMessage are reachable only because the direction makes each raw value distinct
         * from its request twin.
         */
        val staticInformationRequest = Address(
            globalServiceId,
            0x00u,
            AddressDirection.PhoneToVehicle
        )

        val linkParameterRequest = Address(
            globalServiceId,
            0x01u,
            AddressDirection.PhoneToVehicle
        )

        val smartphoneInformationResponse = Address(
            globalServiceId,
            0x02u,
            AddressDirection.PhoneToVehicle
        )

        val beaconGetRequest = Address(
            globalServiceId,
            0x03u,
            AddressDirection.PhoneToVehicle
        )

        /**
         * Index 0x04 is declared only in the phone-to-vehicle direction, so no incoming address
         * pairs with an update request.
         */
        val beaconUpdateRequest = Address(
            globalServiceId,
            0x04u,
            AddressDirection.PhoneToVehicle
        )

        val staticInformationResponse = Address(
            globalServiceId,
            0x00u,
            AddressDirection.VehicleToPhone
        )

        val linkParameterResponse = Address(
            globalServiceId,
            0x01u,
            AddressDirection.VehicleToPhone
        )

        val smartphoneInformationRequest = Address(
            globalServiceId,
            0x02u,
            AddressDirection.VehicleToPhone
        )

        val beaconResponse = Address(
            globalServiceId,
            0x03u,
            AddressDirection.VehicleToPhone
        )
    }

    /**
     * Lists all nine addresses of both directions, including the phone-to-vehicle ones that
     * handleMessage only warns about when they arrive.
     */
    override val addresses = listOf(
        BL3MessageHandler.staticInformationRequest,
        BL3MessageHandler.linkParameterResponse,
        BL3MessageHandler.smartphoneInformationResponse,
        BL3MessageHandler.beaconGetRequest,
        BL3MessageHandler.beaconUpdateRequest,
        BL3MessageHandler.staticInformationResponse,
        BL3MessageHandler.linkParameterRequest,
        BL3MessageHandler.smartphoneInformationRequest,
        BL3MessageHandler.beaconResponse
    )
    override val globalServiceID = BL3MessageHandler.globalServiceId

    /**
     * Written only by handleStaticInformationResponse and read by the link-parameter and beacon
     * handlers. It starts false, so those responses are dropped until a matching version has been
     * received. It is atomic so a write on one thread is visible to reads on another.
     */
    private var versionsAreExchangedAndValid = AtomicBoolean(false)

    /**
     * Returns true for every address of this service, even ones that are only logged, and false
     * for any other address. The rawPriority and requiresQueuing arguments do not affect the
     * result.
     */
    override fun handleMessage(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray
    ): Boolean {
        when (rawAddress) {
            // These are addresses this side sends on. Receiving one is logged as a warning but
            // still reported as handled.
            BL3MessageHandler.linkParameterRequest.rawValue,
            BL3MessageHandler.staticInformationRequest.rawValue,
            BL3MessageHandler.smartphoneInformationResponse.rawValue,
            BL3MessageHandler.beaconGetRequest.rawValue,
            BL3MessageHandler.beaconUpdateRequest.rawValue -> {
                logWarn("GenX", null) { "handleMessage(): Message should not be handled by the client, address = ${rawAddress.toHexString()} - $vehicleIdentifier" }
            }

            // Answered immediately, without checking the version flag, so the vehicle can get
            // phone information before or after the version exchange.
            BL3MessageHandler.smartphoneInformationRequest.rawValue -> {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "handleMessage(): Received 'smartphoneInformationRequest' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                sendSmartphoneInformationResponse()
            }
            // Not gated by the version flag, because this is the message that sets it.
            BL3MessageHandler.staticInformationResponse.rawValue -> {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "handleMessage(): Received 'staticInformationResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                handleStaticInformationResponse(data)
            }
            // Forwarded regardless of the flag; handleLinkParameterResponse applies the gate
            // itself.
            BL3MessageHandler.linkParameterResponse.rawValue -> {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "handleMessage(): Received 'linkParameterResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                handleLinkParameterResponse(data)
            }
            // The beacon handler likewise checks the version flag itself before decoding anything.
            BL3MessageHandler.beaconResponse.rawValue -> {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "handleMessage(): Received 'beaconResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                handleBeaconResponse(data)
            }
            else -> return false
        }

        return true
    }

    /**
     * Has two silent-failure paths, both logged as warnings only. If the versions are not valid,
     * the data is ignored without decoding. If toBeaconInformation returns null, the raw bytes are
     * logged as hex and onBeaconReceived is not called.
     */
    private fun handleBeaconResponse(data: ByteArray) {
        if (versionsAreExchangedAndValid.get()) {
            val beaconInformation = data.toBeaconInformation()
            if (beaconInformation != null)
                onBeaconReceived(beaconInformation)
             else
                logWarn("GenX", null) { "handleBeaconResponse(): Received 'BeaconConfiguration', but data could not be decoded: ${data.toHex()} - $vehicleIdentifier" }
        } else
            logWarn("GenX", null) { "handleBeaconResponse(): Previous protocol versions did not match -> Ignore 'beaconConfigurationResponse' - $vehicleIdentifier" }
    }

    /**
     * Mirrors handleBeaconResponse. A response arriving before a matching static information
     * response, or after a mismatch, never reaches onLinkParametersReceived. Undecodable data is
     * dumped as hex in the warning.
     */
    private fun handleLinkParameterResponse(data: ByteArray) {
        if (versionsAreExchangedAndValid.get()) {
            val linkParameterResponseValues = data.toLinkParametersResponseValues()
            if (linkParameterResponseValues != null) {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.InfoLevel,
                        { "handleLinkParameterResponse(): Received link parameters = $linkParameterResponseValues - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                onLinkParametersReceived(linkParameterResponseValues)
            } else
                logWarn("GenX", null) { "handleLinkParameterResponse(): Cannot decode data to 'LinkParameters', data = ${data.toHex()} - $vehicleIdentifier" }
        } else
            logWarn("GenX", null) { "handleLinkParameterResponse(): Previous protocol versions did not match -> Ignore 'linkParameterResponse' - $vehicleIdentifier" }
    }

    /**
     * Has three outcomes. A received 2.0.0 sets the flag and sends both follow-up requests. A
     * received 1.0.0 clears the flag and reports 1.0.0 through onInvalidProtocolVersionDetected.
     * Bytes that do not decode leave the flag unchanged, so a previously valid exchange stays
     * valid.
     */
    private fun handleStaticInformationResponse(data: ByteArray) {
        val receivedVersion = data.toProtocolVersion()
        if (receivedVersion == null) {
            logWarn("GenX", null) { "handleStaticInformationResponse(): Version could not be extracted from received bytearray - $vehicleIdentifier" }
        } else if (receivedVersion == version) {
            // The flag is set before the requests go out, so their responses pass the gate even if
            // they arrive quickly.
            versionsAreExchangedAndValid.set(true)
            // linkParametersRequest is evaluated here, so the request carries whatever values the
            // owner supplies at the moment the version matches.
            sendLinkParameterRequest(linkParametersRequest())
            sendGetBeacon()
        } else {
            logWarn("GenX", null) { "handleStaticInformationResponse(): Version did not match, expected = ${version}, received = $receivedVersion - $vehicleIdentifier" }
            // Clearing the flag means a later mismatching version revokes an earlier valid
            // exchange. After that, link-parameter and beacon responses are ignored again.
            versionsAreExchangedAndValid.set(false)
            onInvalidProtocolVersionDetected(receivedVersion)
        }
    }

    /**
     * Builds the payload by calling smartphoneInformation() and serialising it with toByteArray at
     * send time. It is called from handleMessage whenever the vehicle requests it, as often as it
     * asks.
     */
    private fun sendSmartphoneInformationResponse() {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "sendSmartphoneInformationResponse(): Sending SmartphoneInfo response... - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        sendMessageDispatched(
            Message(
                smartphoneInformationResponse,
                Priority.HIGH,
                true,
                smartphoneInformation().toByteArray()
            )
        ) {
            // A non-null error is logged at error level with the error attached. There is no
            // retry, and no caller is informed.
            if (it != null)
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "sendSmartphoneInformationResponse(): Failed to send SmartphoneInfo response - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * The public entry point that starts the handshake. The reply arrives later as a
     * staticInformationResponse, handled by handleStaticInformationResponse. The payload is the
     * fixed single byte 0x01.
     */
    fun sendStaticInformationRequest() {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "sendStaticInformationRequest() - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        sendMessageDispatched(
            Message(
                staticInformationRequest,
                Priority.HIGH,
                true,
                byteArrayOf(0x01.toByte())
            )
        ) {
            // As with every send here, the completion callback only logs failures.
            if (it != null)
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "sendStaticInformationRequest(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Called automatically after a version match, and also public so the owner can resend with
     * other values. This method does not check the version flag, but the response is dropped if
     * the flag is false when it arrives.
     */
    fun sendLinkParameterRequest(linkParametersRequestValues: LinkParameters.RequestValues) {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "sendLinkParameterRequest(): Sending LinkParameterRequest = $linkParametersRequestValues - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        sendMessageDispatched(
            Message(
                linkParameterRequest,
                Priority.HIGH,
                true,
                linkParametersRequestValues.toByteArray()
            )
        ) {
            // The failure is only logged; the message text is what the logs will show for this
            // request.
            if (it != null)
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "sendLinkParameterRequest(): Failed to send SmartphoneInfo response - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Sends the fixed single-byte payload 0x01 on the beacon get address. The answer arrives on
     * beaconResponse and passes through handleBeaconResponse and its version gate.
     */
    fun sendGetBeacon() {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "sendGetBeacon() - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        sendMessageDispatched(
            Message(
                beaconGetRequest,
                Priority.HIGH,
                true,
                byteArrayOf(0x01.toByte())
            )
        ) {
            // Send errors from the dispatcher are logged with the error object and otherwise
            // dropped.
            if (it != null)
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "sendGetBeacon(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Public and not gated by the version flag. The beacon is serialised with toByteArray, and no
     * response address is declared for this request.
     */
    fun sendUpdateBeacon(beaconInformation: BeaconInformation) {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "sendUpdateBeacon(): send $beaconInformation - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        sendMessageDispatched(
            Message(
                beaconUpdateRequest,
                Priority.HIGH,
                true,
                beaconInformation.toByteArray()
            )
        ) {
            // Only a failed dispatch is observable here; success produces no log line.
            if (it != null)
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "sendUpdateBeacon(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
        }
    }
}
