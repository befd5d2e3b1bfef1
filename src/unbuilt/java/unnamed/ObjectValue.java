/*
 * A Lazy whose value is given at construction, so it reports itself initialized from the start.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectValue implements Lazy, Serializable {
   public final Object value;

   public ObjectValue(Object value) {
      super();
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   public String toString() {
      // String.valueOf prints a null value as the text null.
      return String.valueOf(this.getValue());
   }
}
