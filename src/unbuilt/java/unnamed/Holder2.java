/*
 * Interface exposing a single getter that returns a TextBuffer.
 */
package unnamed;

public interface Holder2 {
    TextBuffer getValue();
}
