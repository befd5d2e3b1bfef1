/*
 * Static helpers that call a Kotlin lambda only when every argument given is non-null, and return
 * null without calling it otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class NullSafeInvoke {

    public static final Object invokeIfNonNull(Object t1, Object t2, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The block may itself return null, so a null result does not prove an argument was null.
        if (t1 == null || t2 == null) {
            return null;
        }
        return block.invoke(t1, t2);
    }

    public static final Object invokeIfAllNonNull(Object t1, Object t2, Object t3, Function3 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (t1 == null || t2 == null || t3 == null) {
            return null;
        }
        return block.invoke(t1, t2, t3);
    }
}
