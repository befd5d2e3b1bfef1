/*
 * Computes a long from a density converter, a pointer state and an input long.
 */
package unnamed;

public interface TimeResolver {
   long evaluate(DensityConverter density, PointerEventState state, long value);
}
