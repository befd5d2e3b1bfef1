/*
 * Maps other model types onto protocol types. A Beacon keeps its major and minor values but is
 * always marked offline. Device information is passed positionally into a smartphone information
 * response.
 */
@file:JvmName("ProtocolDataExtensionKt")

package technology.cariad.cat.genx.protocol.data

import technology.cariad.cat.genx.DeviceInformation
import unnamed.Beacon

fun Beacon.toBeaconInformation(): BeaconInformation {
    return BeaconInformation(major, minor, BeaconInformation.Source.OFFLINE)
}

fun DeviceInformation.toSmartphoneInformationResponse(): SmartphoneInformationResponse {
    return SmartphoneInformationResponse(
        phoneName,
        appName,
        manufacturerName,
        modelName,
        swVersion,
        appVersion
    )
}
