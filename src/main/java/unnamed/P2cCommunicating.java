package unnamed;

/**
 * The car's end of the link, as the parking core sends to it: the real car link (RpaCommunicator)
 * or the simulated car (ParkingController). The two name
 * the sending method differently (send, onMessage), so each name hands on to the other and an
 * implementer writes one of them.
 */
public interface P2cCommunicating {
    default void send(byte[] bytes, long address, byte rpaQoS) {
        onMessage(bytes, address, rpaQoS);
    }

    default void onMessage(byte[] payload, long messageKey, byte priority) {
        send(payload, messageKey, priority);
    }

    void connect();

    void disconnect();

    /** Ends the link for good; the simulated car holds nothing to close. */
    default void close() {
    }
}
