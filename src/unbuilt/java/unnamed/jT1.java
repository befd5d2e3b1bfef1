/*
 * Static helpers around two shared wY1 constants, a null-replacing wrapper factory, and a flow
 * function.
 */
package unnamed;

public abstract class jT1 {
  public static final wY1 a = new wY1("NONE");
  public static final wY1 b = new wY1("PENDING");

  public static final c01 a(Object value) {
    if (value == null) {
      value = H31.a;
    }

    return new iT1(value);
  }

  public static final wY1 b() {
    return a;
  }

  public static final wY1 c() {
    return b;
  }

  public static final f90 d(hT1 flow, HJ context, int capacity, ko onBufferOverflow) {
    boolean unchanged;
    // Only capacity 0, 1 or -2 combined with DROP_OLDEST returns the flow itself; anything else
    // goes through zN1.e.
    if (capacity != 0 && capacity != 1 && capacity != -2 || onBufferOverflow != ko.DROP_OLDEST) {
      unchanged = false;
    } else {
      unchanged = true;
    }

    f90 result;
    if (unchanged) {
      result = flow;
    } else {
      result = zN1.e(flow, context, capacity, onBufferOverflow);
    }

    return result;
  }
}
