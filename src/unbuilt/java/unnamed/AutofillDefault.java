/*
 * Fallback for the autofill local: a shared instance returning null when unprovided.
 */
package unnamed;

public final class AutofillDefault extends FunctionBase implements ClickAction {
    public static final AutofillDefault instance = new AutofillDefault();

    public AutofillDefault() {
        super(0);
    }

    @Override
    public final AutofillHandler invoke() {
        return null;
    }
}
