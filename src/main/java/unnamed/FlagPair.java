/*
 * Holds two independent mutable booleans, active and visible, set together in the constructor and
 * read or replaced one at a time through plain getters and setters.
 */
package unnamed;

public final class FlagPair {
  public boolean active;
  public boolean visible;

  public final boolean getVisible() {
    return this.visible;
  }

  public final boolean getActive() {
    return this.active;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  public final void setActive(boolean active) {
    this.active = active;
  }

  public FlagPair(boolean active, boolean visible) {
    this.active = active;
    this.visible = visible;
  }
}
