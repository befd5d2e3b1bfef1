/*
 * Function singleton that accepts any non-null DriveInput and returns null; invoke casts its
 * argument, so other types throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public final Void apply(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "");
        return null;
    }

    @Override
    public Object invoke(Object givenInput) {
        return apply((DriveInput) givenInput);
    }
}
