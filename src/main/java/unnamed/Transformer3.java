/*
 * Single-method function mapping one object value to another.
 */
package unnamed;

public interface Transformer3 {
    Object apply(Object value);
}
