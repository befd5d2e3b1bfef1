/*
 * Function1 that rejects a null input and otherwise returns null, meaning no transition; INSTANCE
 * is the shared copy.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NullInputHandler implements Function1 {
    public static final NullInputHandler INSTANCE = new NullInputHandler();

    public final Void handle(DriveInput it) { Intrinsics.checkNotNullParameter(it, "it"); return null; }

    @Override
    public Object invoke(Object o) {
        return handle((DriveInput) o);
    }
}
