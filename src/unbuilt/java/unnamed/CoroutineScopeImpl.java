/*
 * Holds a CoroutineContext given at construction and returns it unchanged. toString prints it as
 * CoroutineScope(coroutineContext=...).
 */
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScope {
   public final CoroutineContext context;

   public CoroutineScopeImpl(CoroutineContext context) {
      super();
      this.context = context;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ")";
   }
}
