/*
 * Abstract base class whose marker-taking constructor just delegates to the no-argument
 * constructor.
 */
package unnamed;

public abstract class BridgeBase {
  public BridgeBase(final kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
    this();
  }

  public BridgeBase() {
  }
}
