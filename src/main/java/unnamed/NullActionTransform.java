/*
 * Supplies one shared function that rejects a null input and otherwise returns null for any
 * DriveInput.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NullActionTransform implements Function1 {
    public static final NullActionTransform INSTANCE = new NullActionTransform();

    public final Void transform(DriveInput input) {
        Intrinsics.checkNotNullParameter(input, "it");
        return null;
    }

    @Override
    public Object invoke(Object input) {
        // A non-DriveInput argument fails the cast before the null check runs.
        return transform((DriveInput) input);
    }

}
