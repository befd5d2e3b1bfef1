/*
 * Exposes a capture's nanosecond timestamp, its zoom ratio and its linear zoom.
 */
package unnamed;

public interface CaptureMetadata extends ButtonScope {

    long getTimestampNanos();

    float getZoomRatio();

    float getLinearZoom();
}
