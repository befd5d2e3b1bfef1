/*
 * Casts its input to byte[]; null passes through unchanged.
 */
package unnamed;

public final class ResponseCallbackBridge implements ByteArrayMapper {

   @Override
   public final Object apply(Object obj) {
      return (byte[]) obj;
   }
}
