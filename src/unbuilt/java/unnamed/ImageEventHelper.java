/*
 * Builds an image-construction event from frame properties and the time elapsed since a start
 * timestamp, then logs it through an EventLogger under INPUT_IMAGE_CONSTRUCTION.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ImageEventHelper {
    public static void recordInputImageConstruction(
            EventLogger eventLogger,
            int i,
            int i2,
            long j,
            int i3,
            int i4,
            int i5,
            int i6) {
        // Parameters map in order to width, height, start timestamp, format, rotation, buffer size
        // and iteration.
        eventLogger.log(createInputImageEvent(i, i2, j, i3, i4, i5, i6), InputImageEmitter.INPUT_IMAGE_CONSTRUCTION);
    }

    public static ImageEvent createInputImageEvent(
            final int width, final int height, final long startTimestampMs,
            final int format, final int rotationDegrees, final int bufferSize,
            final int iteration) {
        // startTimestampMs must come from SystemClock.elapsedRealtime; a start of 1000 with a
        // current value of 1250 gives 250 ms.
        final long elapsedMs = SystemClock.elapsedRealtime() - startTimestampMs;
        return new ImageEvent(width, height, bufferSize, format, rotationDegrees, elapsedMs, iteration);
    }
}
