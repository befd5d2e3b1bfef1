/*
 * Wraps one non-null value as a Qm0 and rejects null at construction with a NullPointerException.
 * equals accepts any Qm0 whose b() value equals this one, and hashCode derives from the value, so
 * equal values give equal hashes.
 */
package unnamed;

public final class Identifier extends Qm0 {
   private final Object value;

   public Identifier(Object object) {
      if (object == null) {
         throw new NullPointerException("Null value");
      } else {
         this.value = object;
      }
   }

   @Override
   public Object b() {
      return this.value;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Qm0)) {
         return false;
      } else {
         Qm0 other = (Qm0)o;
         return this.value.equals(other.b());
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return "Identifier{value=" + this.value + "}";
   }
}
