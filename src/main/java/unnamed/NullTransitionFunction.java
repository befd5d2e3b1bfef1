/*
 * Shared singleton Function1 that rejects a null argument and otherwise always returns null;
 * MebDriveStateMachine uses it as its fallback handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Transition function that never yields a transition.
 */
public final class NullTransitionFunction implements Function1 {
  public static final NullTransitionFunction INSTANCE;

  public final Void ignore(DriveInput it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return null;
  }

  @Override
  public Object invoke(Object p1) {
    // An input that is not a DriveInput fails the cast.
    return this.ignore((DriveInput)p1);
  }

  static {
    NullTransitionFunction instance = new NullTransitionFunction();
    INSTANCE = instance;
  }
}
