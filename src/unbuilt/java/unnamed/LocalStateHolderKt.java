/*
 * Declares a local whose default LocalState is null, and tests whether a position lies inside a
 * holder's bounds.
 */
package unnamed;

public abstract class LocalStateHolderKt {
    public static final ProvidableLocal defaultLocal = CompositionLocalFactory.localOf$default(
            null,
            LocalStateHolderDefault.INSTANCE,
            1,
            null
    );

    public static final ProvidableLocal getDefaultLocal() {
        return defaultLocal;
    }

    /**
     * A null holder or null bounds counts as not containing the position.
     */
    public static final boolean containsPosition(LocalState holder, long pos) {
        if (holder != null) {
            Bounds bounds = holder.getBounds();
            if (bounds != null) {
                return bounds.contains(pos);
            }
        }

        return false;
    }
}
