/*
 * Represents size modes as plain ints: WRAP is 0 and FILL is 1, both made through the identity
 * function toMode. isEqual compares two modes as ints, and the Companion exposes the same two
 * values through its getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SizeMode {

  public static final Companion Companion = new Companion(null);

  public static final int WRAP = toMode(0);

  public static final int FILL = toMode(1);

  public static final int getWrap() {
    return WRAP;
  }

  public static final int getFill() {
    return FILL;
  }

  public static int toMode(int value) {
    return value;
  }

  public static final boolean isEqual(int $this$equals, int other) {
    return $this$equals == other;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public Companion() {
    }

    public final int getWrap() {
      return SizeMode.getWrap();
    }

    public final int getFill() {
      return SizeMode.getFill();
    }
  }
}
