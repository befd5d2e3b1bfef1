/*
 * Converts OffsetDateTime to and from an ISO string through a shared singleton serializer with a
 * string primitive descriptor. Output is normalized to UTC at whole seconds, while input keeps
 * whatever offset it carries.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class OffsetDateTimeUtcSerializer implements VehicleSerializer<OffsetDateTime>, KSerializer<OffsetDateTime> {
    public static final OffsetDateTimeUtcSerializer instance;

    public static final SerialDescriptor descriptor;

    @Override
    public OffsetDateTime deserialize(Decoder decoder) {
        // ISO_DATE_TIME accepts fractional seconds and any offset; text without an offset fails to
        // parse into an OffsetDateTime.
        OffsetDateTime offsetDateTimeParse = OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_DATE_TIME);
        return offsetDateTimeParse;
    }

    @Override
    public void serialize(Encoder encoder, OffsetDateTime obj) {
        writeValue(encoder, obj);
    }

    // Writes the value without nanoseconds, shifted to UTC.
    public void writeValue(Encoder encoder, OffsetDateTime value) {
        // Nanoseconds are dropped, not rounded: 10:30:15.5 at +02:00 is written as 08:30:15Z.
        String str = value.withNano(0).withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME);
        encoder.encodeString(str);
    }

    static {
        OffsetDateTimeUtcSerializer offsetDateTimeUtcSerializer = new OffsetDateTimeUtcSerializer();
        instance = offsetDateTimeUtcSerializer;
        // The descriptor declares the type as a string primitive under its own serial name.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ConnectedVehicle.OffsetDateTimeUTC", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
