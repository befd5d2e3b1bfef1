/*
 * Forwards a long to LongValueHolderFactory.create and returns the holder it builds.
 */
package unnamed;

public abstract class DelegateFactory {
   public static final LongValueHolder create(long value) {
      return LongValueHolderFactory.create(value);
   }
}
