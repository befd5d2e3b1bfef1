/*
 * Groups six descriptive strings about the phone and app into one immutable value with data-class
 * equality and copy.
 */
package technology.cariad.cat.genx

data class DeviceInformation(
    val phoneName: String,
    val appName: String,
    val manufacturerName: String,
    val modelName: String,
    val swVersion: String,
    val appVersion: String
)
