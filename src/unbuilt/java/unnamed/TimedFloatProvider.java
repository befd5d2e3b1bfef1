/*
 * A contract for computing a float from a time value and a density converter.
 */
package unnamed;

public interface TimedFloatProvider {
   float valueAt(long time, DensityConverter converter);
}
