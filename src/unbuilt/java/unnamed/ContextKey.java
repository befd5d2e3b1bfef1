/*
 * Coroutine context key that can stand for a base key. It records the topmost base key that is not
 * itself a ContextKey, plus a cast function that narrows a context element to this key's type.
 */
package unnamed;

public abstract class ContextKey implements CoroutineContext.Key {

    public final Function1 safeCast;
    public final CoroutineContext.Key topmostKey;

    public ContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Chains collapse to their root: if key C is built on B, and B on plain key A, then C's
        // topmostKey is A.
        this.topmostKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Matches only this key itself or its root base key; with C on B on A, C.isSubKey(B) is
        // false.
        return key == this || this.topmostKey == key;
    }

    public final CoroutineContext.Element tryCastElement(CoroutineContext.Element coroutineContextElement) {
        Intrinsics.checkNotNullParameter(coroutineContextElement, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(coroutineContextElement);
    }
}
