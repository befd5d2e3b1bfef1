/*
 * Fallback for the autofill tree local: invoke reports LocalAutofillTree as missing, which throws
 * IllegalStateException.
 */
package unnamed;

public final class AutofillTreeDefault extends FunctionBase implements ClickAction {
    public static final AutofillTreeDefault instance = new AutofillTreeDefault();

    public AutofillTreeDefault() {
        super(0);
    }

    @Override
    public final AutofillTreeHandler invoke() {
        CompositionLocals2.reportMissing("LocalAutofillTree");
        throw new NothingValueException();
    }
}
