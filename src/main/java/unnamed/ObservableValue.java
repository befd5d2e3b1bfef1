package unnamed;

import java.io.Serializable;

/**
 * Wraps a value and notifies observers when a different
 * instance is set.
 */
public class ObservableValue extends Observable2 implements Serializable
{
  /**
   * Public field: writing it directly skips the notification done in setValue.
   */
  public Object value;

  /**
   * Creates a new ObservableValue with the specified value.
   * @param value Initial value of this observable.
   */
  public ObservableValue(Object value)
  {
    this.value = value;
  }

  /**
   * Creates a new ObservableValue with a <code>null</code> value.
   */
  public ObservableValue()
  {
  }

  /**
   * Retrieves the value of this observable.
   * @return The wrapped value.
   */
  public Object getValue()
  {
    return value;
  }

  /**
   * Sets the contained value. Observers are notified only
   * if the new value is not the same instance as the current one.
   * @param value The new value to set.
   */
  public void setValue(Object value)
  {
    // Reference comparison: an equal but distinct object still notifies, while null replaced by
    // null does not.
    if (value != this.value) {
      this.value = value;
      notifyChanged();
    }
  }
}
