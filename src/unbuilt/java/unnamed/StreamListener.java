/*
 * Listener for streamed frames; only onFrame is abstract, and the other callbacks and flow
 * providers have defaults.
 */
package unnamed;

public interface StreamListener {

    void onFrame(LoadRequest frame);

    default FrameStream getDefaultFlow() {
        return FrameStreams.DEFAULT;
    }

    enum StreamState {
        ACTIVE_STREAMING,
        ACTIVE_NON_STREAMING,
        INACTIVE;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static StreamState[] allStates() {
            return new StreamState[]{ACTIVE_STREAMING, ACTIVE_NON_STREAMING, INACTIVE};
        }
    }

    default FrameStream getFallbackFlow() {
        return FlowFactory.of(null);
    }

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void onStateChanged(StreamState streamState) {
    }

    /**
     * The frame state is ignored by default; the frame alone goes to onFrame.
     */
    default void onFrameWithState(LoadRequest frame, FrameState state) {
        onFrame(frame);
    }

    /**
     * Returns SurfaceSizeProvider.EMPTY without consulting the given state provider.
     */
    default SurfaceSizeProvider getConfig(StateProvider stateProvider) {
        return SurfaceSizeProvider.EMPTY;
    }
}
