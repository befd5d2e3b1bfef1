package unnamed;

import java.util.Set;

public abstract class SetHashUtil {
   // Sums the element hash codes, counting null elements as 0.
   public static int hashCodeOfSet(Set set) {
      int acc = 0;
      for (Object item : set) {
         // Integer overflow wraps and addition is commutative, so the sum does not depend on
         // iteration order.
         acc += item != null ? item.hashCode() : 0;
      }
      return acc;
   }
}
