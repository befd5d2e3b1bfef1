/*
 * Creates an Event from a long time, RequestOptions and a DensityConverter.
 */
package unnamed;

public interface EventFactory {
   Event create(long time, RequestOptions options, DensityConverter density);
}
