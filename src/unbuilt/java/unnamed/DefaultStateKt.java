/*
 * Composition local whose fallback factory supplies the DefaultOpenLinkHandler instance, so a read
 * with no provider above it still gets a link handler.
 */
package unnamed;

public abstract class DefaultStateKt {
    public static final ProvidableCompositionLocal defaultStore = CompositionLocalFactory.compositionLocalOf$default(null, new ClickAction() {
        @Override
        public final Object invoke() {
            return DefaultStateKt.defaultHandler();
        }
    }, 1, null);

    public static final ProvidableCompositionLocal getDefaultStore() {
        return defaultStore;
    }

    public static final OpenLinkProvider defaultHandler() {
        return DefaultOpenLinkHandler.INSTANCE;
    }
}
