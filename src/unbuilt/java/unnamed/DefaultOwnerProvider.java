/*
 * Shared no-argument function that always returns null; LocalOwnerResolver uses it as the default
 * for its owner composition local.
 */
package unnamed;

public final class DefaultOwnerProvider extends FunctionBase implements ClickAction {

    public static final DefaultOwnerProvider instance = new DefaultOwnerProvider();

    public DefaultOwnerProvider() {
        super(0);
    }

    @Override
    public final Holder invoke() {
        return null;
    }
}
