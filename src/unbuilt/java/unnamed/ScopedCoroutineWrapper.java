/*
 * Adapter whose superclass is built with the default context from CoroutineContexts2.
 */
package unnamed;

public final class ScopedCoroutineWrapper extends BaseAdapter2 implements ConfigAware {

   public ScopedCoroutineWrapper(ScopeArg args) {
      super(CoroutineContexts2.getDefault());
   }
}
