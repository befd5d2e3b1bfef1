package unnamed;

/**
 * Whether the car link's send window is full, as GenXMappingsKt maps it.
 */
public enum WindowState {
    FULL, NOT_FULL
}
