/*
 * Fallback for the pointer icon service local: a shared instance returning null when no provider
 * exists.
 */
package unnamed;

public final class PointerIconServiceDefault extends FunctionBase implements ClickAction {
    public static final PointerIconServiceDefault instance = new PointerIconServiceDefault();

    public PointerIconServiceDefault() {
        super(0);
    }

    @Override
    public final PointerIconHandler invoke() {
        return null;
    }
}
