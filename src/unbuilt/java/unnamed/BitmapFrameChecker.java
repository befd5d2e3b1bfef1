/*
 * Watches the arrival times of qualifying frames and logs one warning when they come in too
 * quickly, with the warnings themselves rate-limited.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class BitmapFrameChecker {
    public static final eg0 LOGGER = new eg0("StreamingFormatChecker", "");
    public final LinkedList recentFrameTimes = new LinkedList();
    /**
     * A value of -1 means no warning has been logged yet.
     */
    public long lastWarningTime = -1L;

    // Warns at most every five seconds when five bitmap frames arrive within five seconds.
    public void checkFrame(Aq0 image) {
        // Only images whose e() returns -1 are recorded; any other image leaves the history
        // untouched.
        if(image.e() != -1) {
            return;
        }

        // elapsedRealtime is monotonic, so changes to the wall clock cannot affect the time
        // windows.
        long now = SystemClock.elapsedRealtime();
        this.recentFrameTimes.add(now);
        // Only the five newest timestamps are kept.
        if(this.recentFrameTimes.size() > 5) {
            this.recentFrameTimes.removeFirst();
        }

        // Example: frames at 0, 1000, 2000, 3000 and 4000 ms give 4000 - 0 < 5000, so a warning is
        // logged if none has been logged before or the last one was at least 5000 ms ago.
        if(this.recentFrameTimes.size() == 5 && now - ((Long) Zk1.k((Long) this.recentFrameTimes.peekFirst())).longValue() < 5000L && (this.lastWarningTime == -1L || now - this.lastWarningTime >= TimeUnit.SECONDS.toMillis(((long)5) + 0L))) {
            this.lastWarningTime = now;
            BitmapFrameChecker.LOGGER.g("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
        }
    }
}
