package technology.cariad.cat.genx

/**
 * Maps a raw status code from the native layer to its named CoreGenXStatus by comparing it against
 * each known rawValue.
 */
val Int.coreGenXStatus: CoreGenXStatus
    get() {
        // Branches are tested top to bottom, so if two statuses ever shared a rawValue the earlier
        // entry would always win. A status added elsewhere also needs a branch here, or its code
        // falls through to the else case. Any code without a match is not rejected. Instead it
        // becomes a new CoreGenXStatus named "Unknown" that keeps the original number. For
        // example, an unmatched 9999 yields CoreGenXStatus("Unknown", 9999), so callers can still
        // log or compare the raw value. Because of that fallback, this getter never throws and
        // never returns null for any Int. Note that an "Unknown" result is a fresh instance per
        // call, not one of the named constants. Code that checks identity against the named
        // statuses will therefore never match it, so compare rawValue when an unmatched code
        // matters.
        return when (this) {
            // Success is listed first only by convention, since every branch is an exact Int
            // equality and order matters only for duplicates.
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
            CoreGenXStatus.wrongTypedFrameType.rawValue -> CoreGenXStatus.wrongTypedFrameType
            else -> CoreGenXStatus("Unknown", this)
        }
    }
