package unnamed;

import java.util.List;

/**
 * Thrown when attempting to build a protocol message that is missing required fields.
 */
public class MissingFieldsException extends RuntimeException {
  /**
   * The message is fixed and the given message is ignored. missingFields stays null because the
   * fields cannot be named here.
   */
  public MissingFieldsException(ProtoMessage message) {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }

  public final List<String> missingFields = null;

  /**
   * Converts a {@code MissingFieldsException} to an {@code InvalidProtocolBufferException}.
   *
   * @return the converted exception
   */
  public InvalidProtocolBufferException toInvalidProtocolBufferException() {
    // Only the text is carried over; the cause is not kept.
    return new InvalidProtocolBufferException(this.getMessage());
  }
}
