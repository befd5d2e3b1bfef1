/*
 * Converts a Distance to and from one primitive int counted in meters for kotlinx.serialization.
 * serialize casts the untyped value to Distance and hands it to encodeValue, and deserialize
 * rebuilds a Distance in METER from the decoded int. The class holds no state, so the single
 * INSTANCE can be shared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DistanceSerializer implements VehicleSerializer {

    public static final DistanceSerializer INSTANCE = new DistanceSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        // The descriptor declares an INT primitive to match the encodeInt/decodeInt pair, and a
        // new descriptor object is built on each call.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("ConnectedVehicle.DistanceMeasurementInMetersSerializer",
                PrimitiveKind.INT.INSTANCE);
    }

    public void encodeValue(Encoder encoder, Distance value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the int produced by this narrowing cast is written. deserialize reads it back as
        // meters, so both sides must keep METER as the unit for a round trip to hold.
        encoder.encodeInt((int) value.valueIn(DistanceUnits.METER));
    }

    @Override
    public Distance deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new Distance(decoder.decodeInt(), DistanceUnits.METER);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeValue(encoder, (Distance) value);
    }
}
