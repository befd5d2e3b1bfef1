package unnamed;

public final class DistanceSerializer implements VehicleSerializer {

    public static final DistanceSerializer INSTANCE = new DistanceSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptors.createDescriptor("ConnectedVehicle.DistanceMeasurementInMetersSerializer",
                PrimitiveType.INT.INSTANCE);
    }

    public void encodeValue(Encoder3 encoder, Distance value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Written as whole meters; the int cast drops any fraction, so a value of 12.7 is written
        // as 12.
        encoder.encodeInt((int) value.valueIn(DistanceUnits.METER));
    }

    @Override
    public Distance deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Read back as meters, matching encodeValue.
        return new Distance(decoder.decodeInt(), DistanceUnits.METER);
    }

    @Override
    public void serialize(Encoder3 encoder, Object value) {
        encodeValue(encoder, (Distance) value);
    }
}
