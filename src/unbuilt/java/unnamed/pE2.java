/*
 * Adds source to destination through h unless source is empty, first swapping destination for c()
 * when j() is false.
 */
package unnamed;

public final class pE2 {

   public static final Object a(Object destination, Object source) {
      mE2 target = (mE2) destination;
      mE2 other = (mE2) source;
      if (!other.isEmpty()) {
         if (!target.j()) {
            target = target.c();
         }

         target.h(other);
      }

      return target;
   }
}
