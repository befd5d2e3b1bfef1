/*
 * Stateless Function1 singleton that returns null for every DriveInput, so a state using it never
 * moves on. A null input is rejected by the check, and invoke casts its argument to DriveInput.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/** Factory that never yields a next state. */
public final class NoOpFactory implements Function1 {
    public static final NoOpFactory INSTANCE = new NoOpFactory();

    public final Void ignore(DriveInput it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object input) {
        return ignore((DriveInput)input);
    }
}
