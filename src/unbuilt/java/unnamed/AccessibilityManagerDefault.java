/*
 * Fallback for the accessibility manager local: one shared instance whose invoke returns null when
 * no provider exists.
 */
package unnamed;

public final class AccessibilityManagerDefault extends FunctionBase implements ClickAction {
    public static final AccessibilityManagerDefault instance = new AccessibilityManagerDefault();

    public AccessibilityManagerDefault() {
        super(0);
    }

    @Override
    public final AccessibilityHandler invoke() {
        return null;
    }
}
