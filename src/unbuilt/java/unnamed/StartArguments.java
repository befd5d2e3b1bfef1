/*
 * Value holder that pairs a finish callback with a navigation delegate, with field-based equality
 * and hashing.
 */
package unnamed;

public final class StartArguments {

  public final Cd0 onFinish;
  public final DataListener navigationDelegate;

  public final DataListener getNavigationDelegate() {
    return this.navigationDelegate;
  }

  public final Cd0 getOnFinish() {
    return this.onFinish;
  }

  public StartArguments(Cd0 onFinish, DataListener navigationDelegate) {
    Ps0.h(onFinish, "onFinish");
    Ps0.h(navigationDelegate, "navigationDelegate");
    this.onFinish = onFinish;
    this.navigationDelegate = navigationDelegate;
  }

  @Override
  public String toString() {
    return "StartArguments(onFinish=" + this.onFinish + ", navigationDelegate=" + this.navigationDelegate + ')';
  }

  @Override
  public int hashCode() {
    // Example: hashes 2 and 5 give 2*31 + 5 = 67.
    int result = this.onFinish.hashCode();
    result = result * 31 + this.navigationDelegate.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance is equal at once; otherwise both fields must match through Ps0.c, checked
    // in order.
    if (this != other) {
      if (!(other instanceof StartArguments)) {
        return false;
      } else {
        StartArguments arguments = (StartArguments)other;
        if (!Ps0.c(this.onFinish, arguments.onFinish)) {
          return false;
        } else {
          return Ps0.c(this.navigationDelegate, arguments.navigationDelegate);
        }
      }
    } else {
      return true;
    }
  }
}
