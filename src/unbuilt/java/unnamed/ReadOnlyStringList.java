/*
 * Wraps a StringList and forwards reads (get, itemAt, size, asList) to it. addItem throws, and so
 * do the remove, set and add methods of the iterators it hands out. Because it extends
 * AbstractList, the inherited add, set and remove also throw by default. The view stores only a
 * reference, so changes made to the delegate elsewhere show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Unmodifiable view of a {@link StringList}; every mutating operation throws
 * {@link UnsupportedOperationException}.
 */
public class ReadOnlyStringList extends AbstractList<String> implements RandomAccess, StringList {

  /**
   * The wrapped list; every read reflects its current contents.
   */
  public final StringList delegate;

  public ReadOnlyStringList(StringList delegate) {
    this.delegate = delegate;
  }

  /**
   * Passes through the delegate's asList result without wrapping it.
   */
  @Override
  public List<?> asList() {
    return delegate.asList();
  }

  /**
   * Returns this view rather than the delegate, so callers asking for a StringList stay behind the
   * read-only wrapper.
   */
  @Override
  public StringList asStringList() {
    return this;
  }

  @Override
  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public StringItem itemAt(int index) {
    return delegate.itemAt(index);
  }

  @Override
  public void addItem(StringItem item) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Iterator<String> iterator() {
    return new ReadOnlyIterator<String>(delegate.iterator());
  }

  /**
   * AbstractList's no-argument listIterator() calls this with index 0, so both entry points return
   * a wrapped iterator.
   */
  @Override
  public ListIterator<String> listIterator(int index) {
    return new ReadOnlyListIterator<String>(delegate.listIterator(index));
  }

  /**
   * Forwards traversal to the delegate's iterator and refuses removal.
   */
  private static class ReadOnlyIterator<T> implements Iterator<T> {

    private Iterator<T> delegate;

    ReadOnlyIterator(Iterator<T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
      return delegate.hasNext();
    }

    @Override
    public T next() {
      return delegate.next();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Forwards traversal in both directions and the index queries, and refuses all three mutators.
   */
  private static class ReadOnlyListIterator<T> implements ListIterator<T> {

    private ListIterator<T> delegate;

    ReadOnlyListIterator(ListIterator<T> delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
      return delegate.hasNext();
    }

    @Override
    public T next() {
      return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
      return delegate.hasPrevious();
    }

    @Override
    public T previous() {
      return delegate.previous();
    }

    @Override
    public int nextIndex() {
      return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
      return delegate.previousIndex();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void set(T t) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void add(T t) {
      throw new UnsupportedOperationException();
    }
  }
}
