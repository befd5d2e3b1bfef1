package unnamed;

/**
 * Abstract class with no members; it serves only as a type.
 */
public abstract class EmptyMarker {}

/**
 * Marker interface without members.
 */
interface EmptyMarkerInterface {
}
