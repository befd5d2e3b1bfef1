package unnamed;

/**
 * Rendering mode: hardware, software, or chosen automatically.
 */
public enum RenderingMode {
    /**
     * Chooses the rendering mode from the API version and the other inputs of
     * shouldUseSoftwareRendering.
     */
    AUTOMATIC,
    /**
     * Always renders in hardware.
     */
    HARDWARE,
    /**
     * Always renders in software.
     */
    SOFTWARE;

    RenderingMode() {
    }

    /**
     * Helper to determine whether software rendering should be used.
     */
    public boolean shouldUseSoftwareRendering(int APIVersion, boolean hasConnectors, int nodeCount) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            // Examples: API 27 with connectors gives software; API 30, no connectors and 5 nodes
            // gives software; API 26 with 4 nodes gives hardware; API 25 always gives software.
            default:
                if (hasConnectors && (APIVersion < 28)) {
                    return true;
                }
                if (nodeCount > 4) {
                    return true;
                }
                return APIVersion <= 25;
        }
    }
}
