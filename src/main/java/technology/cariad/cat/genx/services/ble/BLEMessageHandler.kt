/*
 * Handles the four addresses of the BLE service for one vehicle. It answers the vehicle's
 * smartphone information request and passes decoded link parameters to a callback. handleMessage
 * compares the raw address with the companion addresses and dispatches on the match. The send
 * paths build a low-priority, queued Message and hand it to the injected send function. That
 * function's completion callback only logs errors. No mutable state is kept, and device data is
 * read from the supplier each time a reply is sent.
 */
package technology.cariad.cat.genx.services.ble

import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.AddressDirection
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.InternalC2PMessageHandler
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority
import technology.cariad.cat.genx.protocol.toHexString
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.genx.protocol.data.toByteArray
import technology.cariad.cat.genx.protocol.data.toLinkParametersResponseValues
import technology.cariad.cat.genx.protocol.data.SmartphoneInformationResponse
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn

import unnamed.LogRecord
import unnamed.Logger
import unnamed.toHexString

/**
 * All collaborators are injected as functions. deviceInformation is called once per smartphone
 * information request. Only a non-null GenXError passed to the send completion is treated as a
 * failure.
 */
class BLEMessageHandler(val deviceInformation: () -> SmartphoneInformationResponse,
                        val vehicleIdentifier: Vehicle.Identifier,
                        val sendMessageDispatched: (Message, ((GenXError?) -> Unit)) -> Unit,
                        val onLinkParametersReceived: (LinkParameters.ResponseValues) -> Unit) :
    InternalC2PMessageHandler() {

    /**
     * Lists both directions of both message kinds, including the two phone-to-vehicle addresses
     * that this side only sends.
     */
    override val addresses =
        listOf(
            linkParameterRequest,
            linkParameterResponse,
            smartphoneInformationRequest,
            smartphoneInformationResponse
        )

    override val globalServiceID: GlobalServiceID = globalServiceId

    /**
     * Returns true for any of the four service addresses, even when decoding fails or the message
     * only triggers a warning. Returns false for every other address. rawPriority and
     * requiresQueuing are not consulted.
     */
    override fun handleMessage(rawAddress: Long, rawPriority: Byte, requiresQueuing: Boolean, data: ByteArray): Boolean {
        var wasHandled = true

        if (rawAddress == linkParameterResponse.rawValue) {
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

            // If the payload cannot be decoded, only a warning with the hex data is logged. The
            // callback is skipped, but the message still counts as handled.
            data.toLinkParametersResponseValues()?.let { linkParameters ->
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.InfoLevel,
                        { "handleMessage(): Received link parameters = $linkParameters - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                // Runs synchronously on the thread that called handleMessage.
                onLinkParametersReceived.invoke(linkParameters)
            } ?: run {
                logWarn("GenX", null) { "handleMessage(): Cannot decode data to 'LinkParameters', data = ${data.toHexString()} - $vehicleIdentifier" }
            }
        }
        else if (rawAddress == smartphoneInformationRequest.rawValue) {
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
            // The reply is sent without waiting, and its outcome only reaches the log.
            sendSmartphoneInformationResponse()
        }
        else if (rawAddress == linkParameterRequest.rawValue || rawAddress == smartphoneInformationResponse.rawValue) {
            // These addresses carry phone-to-vehicle traffic. Receiving one is logged as a warning
            // but still reported as handled.
            logWarn("GenX", null) { "handleMessage(): Message should not be handled by the client, address = ${rawAddress.toHexString()} - $vehicleIdentifier" }
        } else {
            // Tells the caller that the address matches none of this handler's messages.
            wasHandled = false
        }
        return wasHandled
    }

    fun sendLinkParameterRequest(
        linkParametersRequestValues: LinkParameters.RequestValues
    ) {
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

        // Failures reach only the log; they are neither retried nor returned, since this method
        // returns Unit.
        sendMessageDispatched(
            Message(
                address = linkParameterRequest,
                priority = Priority.LOW,
                requiresQueuing = true,
                data = linkParametersRequestValues.toByteArray()
            )
        ) { error ->
            error?.let {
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
    }

    /**
     * Called only from handleMessage when a smartphone information request arrives.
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

        // The payload is six zero-terminated UTF-8 fields produced by
        // SmartphoneInformationResponse.toByteArray().
        sendMessageDispatched(
            Message(
                address = smartphoneInformationResponse,
                priority = Priority.LOW,
                requiresQueuing = true,
                data = deviceInformation()
                    .toByteArray()
            )
        ) { error ->
            error?.let {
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
    }

    /**
     * Messages are paired by index: 0 for link parameters and 1 for smartphone information. The
     * direction separates request from response.
     */
    companion object {
        /**
         * The service ID is the bytes of 'B', 'L' and 'E' .
         */
        val globalServiceId = GlobalServiceID('B', 'L', 'E')

        /**
         * This address and linkParameterResponse share index 0 and differ only in direction.
         */
        internal val linkParameterRequest =
            Address(globalServiceId, 0u, AddressDirection.PhoneToVehicle)
        /**
         * Shares index 1 with smartphoneInformationRequest; this is the phone's reply to that
         * request.
         */
        internal val smartphoneInformationResponse =
            Address(globalServiceId, 1u, AddressDirection.PhoneToVehicle)

        internal val linkParameterResponse =
            Address(globalServiceId, 0u, AddressDirection.VehicleToPhone)
        internal val smartphoneInformationRequest =
            Address(globalServiceId, 1u, AddressDirection.VehicleToPhone)
    }
}
