/*
 * Holds the six phone and app strings that the encoding functions below turn into bytes and back.
 */
package technology.cariad.cat.genx.protocol.data

data class SmartphoneInformationResponse(
    val phoneName: String,
    val appName: String,
    val manufacturerName: String,
    val modelName: String,
    val swVersion: String,
    val appVersion: String,
)
