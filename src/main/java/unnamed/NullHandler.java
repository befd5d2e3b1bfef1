/*
 * Singleton Function1 whose invoke, ignore and handle each reject a null DriveInput and otherwise
 * return null; VehicleStateMachine uses it as its transform.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NullHandler implements Function1 {
  public static final NullHandler INSTANCE = new NullHandler();

  public Void ignore(DriveInput it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return null;
  }

  @Override
  public Object invoke(Object p1) {
    return this.ignore((DriveInput) p1);
  }

  public final Void handle(DriveInput it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return null;
  }
}
