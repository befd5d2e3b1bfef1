package unnamed;

/**
 * A car message type: the version byte that is sent with it and the key of its address on the
 * data channel. Each message's codec implements it.
 */
public interface MessageCodec {
    byte getVersion();

    long getMessageKey();
}
