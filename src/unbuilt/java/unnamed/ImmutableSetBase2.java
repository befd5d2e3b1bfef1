/*
 * Gives set subclasses element-based equality and hashing, plus a list copy of the elements built
 * once on demand.
 */
package unnamed;

import java.util.Set;

/**
 * Set that compares by its elements and lazily creates and caches a list view of them.
 */
public abstract class ImmutableSetBase2 extends ImmutableSetBase implements Set {

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof Set) try {
      // Equal size plus containsAll is enough for sets. A NullPointerException or
      // ClassCastException thrown by containsAll counts as not equal.
      return (size() == ((Set<?>) object).size()) && containsAll((Set<?>) object);
    } catch (NullPointerException | ClassCastException ignored) {
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return SetHashUtil.hashCodeOfSet(this);
  }

  /**
   * Transient, so after Java deserialization it is null again and the list is rebuilt on the next
   * getImmutableList call.
   */
  public transient ImmutableList3 cachedImmutableList;
  public final ImmutableList3 getImmutableList() {
    ImmutableList3 result = cachedImmutableList;
    if (result == null) {
      cachedImmutableList = result = createImmutableList();
    }
    return result;
  }

  public ImmutableList3 createImmutableList() {
    return ImmutableList3.copyOf(toArray());
  }
}
