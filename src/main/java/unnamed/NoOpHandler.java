/*
 * Shared function object that rejects a null DriveInput and otherwise returns null from every
 * method, so it never produces a transition; INSTANCE is the one instance to reuse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Handler that produces no transition for any input.
 */
public final class NoOpHandler implements Function1 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public final Void handle(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object input) {
        // An argument that is not a DriveInput fails this cast with ClassCastException before
        // handle runs.
        return handle((DriveInput) input);
    }

    public final Void ignoreEvent(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    public final Void ignore(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (Void) null;
    }
}
