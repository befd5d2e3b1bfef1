/*
 * Sorts session output entries by target type, but only when a SurfaceOrderQuirk is registered.
 * Preview surfaces rank 0, MediaCodec targets rank 2 and all other targets rank 1, so previews
 * come first and codecs last. Collections.sort is stable, so entries of equal rank keep their
 * order.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Collections;
import java.util.List;

public class CodecSorter {
    public final boolean hasDeviceSupport = QuirkRegistry.get(SurfaceOrderQuirk.class) != null;

    public final int getCodecRank(OutputTarget codec) {
        if (codec.getTargetClass() == MediaCodec.class) {
            return 2;
        } else if (codec.getTargetClass() == PreviewSurface.class) {
            return 0;
        } else {
            return 1;
        }
    }

    public final int compareCodecs(SessionConfig.OutputEntry first, SessionConfig.OutputEntry second) {
        return getCodecRank(first.getTarget()) - getCodecRank(second.getTarget());
    }

    public void sortCodecs(List list) {
        if (!hasDeviceSupport) {
            return;
        }

        Collections.sort(list, this::compareCodecs);
    }
}
