/*
 * KSerializer subtype that redeclares getDescriptor and is implemented by
 * OffsetDateTimeUtcSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface VehicleSerializer<T> extends KSerializer<T> {
    @Override
    SerialDescriptor getDescriptor();
}
