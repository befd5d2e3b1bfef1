/*
 * Fits a long-valued state to the boxed getValue and setValue contract. Reads go through getLong,
 * and writes unbox a Number and reach setLongValue through setLong.
 */
package unnamed;

public interface LongValueHolder extends ReadableState, MutableLongValue {
   @Override
   default Long getValue() {
      return this.getLong();
   }

   @Override
   long getLong();

   @Override
   default void setValue(Object value) {
      this.setLong(((Number) value).longValue());
   }

   void setLongValue(long value);

   default void setLong(long value) {
      this.setLongValue(value);
   }
}
