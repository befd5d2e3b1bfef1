package unnamed;

/**
 * Whether the car link's send window is full. Written from its caller (GenXMappingsKt).
 */
public enum WindowState {
    FULL, NOT_FULL
}
