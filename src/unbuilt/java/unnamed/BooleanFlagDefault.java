/*
 * Fallback for the boolean flag local: invoke returns FALSE, so unprovided reads see false.
 */
package unnamed;

public final class BooleanFlagDefault extends FunctionBase implements ClickAction {
    public static final BooleanFlagDefault instance = new BooleanFlagDefault();

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

    public BooleanFlagDefault() {
        super(0);
    }
}
