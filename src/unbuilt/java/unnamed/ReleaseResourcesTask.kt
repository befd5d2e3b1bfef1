/*
 * Only sends a ButtonTelemetry tracker event.
 */
package unnamed

suspend fun ReleaseResourcesTask() {
    ButtonTelemetry.Tracker.track()
}
