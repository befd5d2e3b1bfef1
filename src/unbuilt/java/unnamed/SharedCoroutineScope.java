/*
 * One shared instance whose coroutine context is always the empty context object.
 */
package unnamed;

public final class SharedCoroutineScope implements CoroutineScope {
   public static final SharedCoroutineScope INSTANCE = new SharedCoroutineScope();

   @Override
   public CoroutineContext getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
