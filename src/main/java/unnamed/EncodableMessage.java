package unnamed;

/**
 * A car message: its codec (message key and version) and its bit-packed payload. The
 * messages implement it.
 */
public interface EncodableMessage {
    byte[] encode();

    MessageCodec getCodec();
}
