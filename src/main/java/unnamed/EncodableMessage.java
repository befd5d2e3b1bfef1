package unnamed;

/**
 * A car message: its codec (message key and version) and its bit-packed payload. Written from
 * the messages that implement it.
 */
public interface EncodableMessage {
    byte[] encode();

    MessageCodec getCodec();
}
