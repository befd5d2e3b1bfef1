package unnamed;

/**
 * One object covers both directions, and both use the same descriptor.
 */
public interface VehicleSerializer extends SerializationStrategy, DeserializationStrategy {
    @Override
    SerialDescriptor getDescriptor();
}
