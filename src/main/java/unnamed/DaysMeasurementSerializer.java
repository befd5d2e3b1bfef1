/*
 * Encodes a TimeMeasurement as a plain int count of days, and decodes an int back into a day-based
 * TimeMeasurement. It is shared through the single INSTANCE. serialize casts its value and
 * delegates to encodeDays, and the descriptor declares the wire format as a primitive int.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DaysMeasurementSerializer implements VehicleSerializer {
    public static final DaysMeasurementSerializer INSTANCE = new DaysMeasurementSerializer();

    @Override
    public TimeMeasurement deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new TimeMeasurement(decoder.decodeInt(), TimeMeasurementUnit.DAY);
    }

    public void encodeDays(Encoder encoder, TimeMeasurement value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The (int) cast narrows the valueIn result, so if it carries a fraction of a day, such as
        // 2.9, only the whole days (2) are written.
        encoder.encodeInt((int) value.valueIn(TimeMeasurementUnit.DAY));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("TimeMeasurementDaysSerializer", PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeDays(encoder, (TimeMeasurement) value);
    }
}
