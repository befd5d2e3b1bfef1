package unnamed;

/**
 * A car message type: the version byte that is sent with it and the key of its address on the
 * data channel. Written from the messages' codecs.
 */
public interface MessageCodec {
    byte getVersion();

    long getMessageKey();
}
