/*
 * Declares a context element whose key is the single shared Key.INSTANCE and whose runWith takes a
 * SuspendBlock with a ContinuationHandle. DefaultImpls forwards fold, get, minusKey and plus to
 * the default implementations in ExecutionContext.Element.
 */
package unnamed;

public interface ContextElement extends ExecutionContext.Element {
    ContextElement.Key KEY = ContextElement.Key.INSTANCE;

    Object runWith(SuspendBlock block, ContinuationHandle continuation);

    /**
     * Stateless key class; the interface's KEY field points at its INSTANCE.
     */
    public static final class Key implements ExecutionContext.Key {
        public static final ContextElement.Key INSTANCE = new ContextElement.Key();
    }

    public static abstract class DefaultImpls {
        public static Object fold(ContextElement contextElement, Object initial, FoldOperation operation) {
            return ExecutionContext.Element.DefaultImpls.fold(contextElement, initial, operation);
        }

        public static ExecutionContext.Element get(ContextElement contextElement, ExecutionContext.Key key) {
            return ExecutionContext.Element.DefaultImpls.get(contextElement, key);
        }

        public static ExecutionContext minusKey(ContextElement contextElement, ExecutionContext.Key key) {
            return ExecutionContext.Element.DefaultImpls.minusKey(contextElement, key);
        }

        public static ExecutionContext plus(ContextElement contextElement, ExecutionContext context) {
            return ExecutionContext.Element.DefaultImpls.plus(contextElement, context);
        }
    }

    /**
     * Returns the shared KEY, so all implementations report the same key unless they override this
     * method.
     */
    @Override
    default ExecutionContext.Key getKey() {
        return KEY;
    }
}
