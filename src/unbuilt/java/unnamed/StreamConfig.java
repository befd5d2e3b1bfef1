/*
 * Abstract stream settings; the create factory returns a StreamConfigImpl, and toCaptureRequest
 * turns the settings into a StreamSpec.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.List;

public abstract class StreamConfig {
    public static StreamConfig create(Condition cameraInfo, int rotation, Size resolution, Selector selector, List targets, DynamicRangeSpec dynamicRange, Range frameRateRange) {
        return new StreamConfigImpl(cameraInfo, rotation, resolution, selector, targets, dynamicRange, frameRateRange);
    }

    public abstract List getTargets();

    public abstract Selector getSelector();

    public abstract int getRotation();

    public abstract DynamicRangeSpec getDynamicRange();

    public abstract Size getResolution();

    public abstract Condition getCameraInfo();

    public abstract Range getFrameRateRange();

    /**
     * Uses the dynamicRange argument, not getDynamicRange(); the frame rate range is passed to the
     * builder through c only when it is not null.
     */
    public StreamSpec toCaptureRequest(DynamicRangeSpec dynamicRange) {
        StreamSpec.a builder = StreamSpec.a(getResolution()).b(getSelector()).d(dynamicRange);
        if (getFrameRateRange() != null) {
            builder.c(getFrameRateRange());
        }
        return builder.a();
    }
}
