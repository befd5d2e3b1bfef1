/*
 * Fallback input handler that rejects a null DriveInput through the Kotlin check and otherwise
 * returns null, meaning no transition. invoke routes to handle, and ignore behaves the same way.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class EmptyHandler implements Function1 {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    public final Void handle(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object given0) {
        return this.handle((DriveInput)given0);
    }

    public final Void ignore(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }
}
