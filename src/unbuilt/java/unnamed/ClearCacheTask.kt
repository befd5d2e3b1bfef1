/*
 * Records a ButtonTelemetry tracker event and does nothing else.
 */
package unnamed

suspend fun ClearCacheTask() {
    ButtonTelemetry.Tracker.track()
}
