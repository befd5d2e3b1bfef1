/*
 * createReference returns a new AtomicReference holding null, passed through identity, which
 * returns its argument unchanged. consumeReference runs CastCheck.check on the held value and then
 * returns null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferences {
   public static AtomicReference createReference() {
      return identity(new AtomicReference<>(null));
   }

   public static final Object consumeReference(AtomicReference reference) {
      CastCheck.check(reference.get());
      return null;
   }

   public static AtomicReference identity(AtomicReference reference) {
      return reference;
   }
}
