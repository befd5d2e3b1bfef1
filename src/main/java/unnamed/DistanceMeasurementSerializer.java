/*
 * Encodes a Speed as a bare integer in kilometres per hour and decodes such an integer back into a
 * km/h Speed. serialize only forwards to encodeValue, and INSTANCE is a shared instance that holds
 * no state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DistanceMeasurementSerializer implements KSerializer<Speed> {
    public static final DistanceMeasurementSerializer INSTANCE = new DistanceMeasurementSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("DistanceMeasurementSerializer", PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public Speed deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new Speed(decoder.decodeInt(), SpeedUnit.KILOMETERS_PER_HOUR);
    }


    public void encodeValue(Encoder encoder, Speed value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The value is converted before the cast, so a Speed held in another unit is written in
        // km/h; if the conversion gives a fraction such as 12.7, the cast stores 12, and decoding
        // yields a km/h Speed that can differ from the original.
        encoder.encodeInt((int) value.convertTo(SpeedUnit.KILOMETERS_PER_HOUR));
    }

    @Override
    public void serialize(Encoder encoder, Speed obj) {
        encodeValue(encoder, obj);
    }
}
