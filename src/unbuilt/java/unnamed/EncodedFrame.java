/*
 * Immutable value pairing an EncodedPacket with a JPEG quality, passed to JpegBytesConverter as
 * its frame input.
 */
package unnamed;

public final class EncodedFrame extends JpegBytesConverter.FrameInput {
  public final EncodedPacket packet;

  public final int jpegQuality;

  public EncodedFrame(EncodedPacket packet, int jpegQuality) {
    // Rejects a null packet up front, since equals and hashCode dereference it.
    if (packet == null) {
      throw new NullPointerException("Null packet");
    }
    this.packet = packet;
    this.jpegQuality = jpegQuality;
  }

  @Override
  public int getJpegQuality() {
    return jpegQuality;
  }

  @Override
  public EncodedPacket getPacket() {
    return packet;
  }

  @Override
  public String toString() {
    return "In{"
        + "packet=" + packet + ", "
        + "jpegQuality=" + jpegQuality
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FrameInput through its getters, so an instance can equal a different
    // FrameInput implementation that holds the same packet and quality.
    if (o instanceof JpegBytesConverter.FrameInput) {
      JpegBytesConverter.FrameInput that = (JpegBytesConverter.FrameInput) o;
      return this.packet.equals(that.getPacket())
          && this.jpegQuality == that.getJpegQuality();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packet.hashCode();
    h$ *= 1000003;
    h$ ^= jpegQuality;
    return h$;
  }
}
