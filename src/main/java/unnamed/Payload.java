/*
 * Pairs a MessageCodec with a raw byte array payload.
 */
package unnamed;

public interface Payload {
   MessageCodec getCodec();

   byte[] getBytes();
}
