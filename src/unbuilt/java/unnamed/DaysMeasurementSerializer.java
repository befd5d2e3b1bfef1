package unnamed;

public final class DaysMeasurementSerializer implements VehicleSerializer {
    public static final DaysMeasurementSerializer INSTANCE = new DaysMeasurementSerializer();

    @Override
    public TimeMeasurement deserialize(ValueDecoder decoder) {
        NullChecks.checkParameter(decoder, "decoder");
        // On the wire the value is an int count of days.
        return new TimeMeasurement(decoder.decodeInt(), TimeMeasurementUnit.DAY);
    }

    public void encodeDays(Encoder3 encoder, TimeMeasurement value) {
        NullChecks.checkParameter(encoder, "encoder");
        NullChecks.checkParameter(value, "value");
        // The cast to int keeps only what an int can hold, so only day counts that fit an int
        // round-trip exactly.
        encoder.encodeInt((int) value.valueIn(TimeMeasurementUnit.DAY));
    }

    @Override
    public ElementDescriptor getDescriptor() {
        // The descriptor is a primitive int named TimeMeasurementDaysSerializer.
        return SerialDescriptors.primitiveDescriptor("TimeMeasurementDaysSerializer", PrimitiveKinds.IntKind.INSTANCE);
    }

    @Override
    public void serialize(Encoder3 encoder, Object value) {
        encodeDays(encoder, (TimeMeasurement) value);
    }
}
