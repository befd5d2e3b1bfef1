/*
 * Transition function that accepts any DriveInput, rejects a null one and always returns null;
 * ParkingManeuverState.FinishedState uses it as its transform for every input.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NoOpTransition implements Function1 {
    public static final NoOpTransition INSTANCE = new NoOpTransition();

    @Override
    public Object invoke(Object obj) {
        return invoke((DriveInput) obj);
    }

    public final Void invoke(DriveInput driveInput) {
        Intrinsics.checkNotNullParameter(driveInput, "it");
        return null;
    }
}
