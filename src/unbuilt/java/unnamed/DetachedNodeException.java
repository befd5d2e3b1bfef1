package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown when a Modifier.Node has been detached.
 */
public final class DetachedNodeException extends CancellationException {

  /**
   * Extends CancellationException so code that treats cancellation apart from failure sees a
   * detach as cancellation.
   */
  public DetachedNodeException() {
    super("The Modifier.Node was detached");
  }

  // Uses a preset stack trace instead of capturing the current one.
  @Override
  public Throwable fillInStackTrace() {
    this.setStackTrace(StackTraces.getStackTrace());
    return this;
  }
}
