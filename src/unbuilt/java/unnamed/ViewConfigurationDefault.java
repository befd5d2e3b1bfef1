/*
 * Fallback for the view configuration local: unprovided reads throw IllegalStateException naming
 * LocalViewConfiguration.
 */
package unnamed;

public final class ViewConfigurationDefault extends FunctionBase implements ClickAction {
    public static final ViewConfigurationDefault instance = new ViewConfigurationDefault();

    public ViewConfigurationDefault() {
        super(0);
    }

    @Override
    public final Dimensions invoke() {
        CompositionLocals2.reportMissing("LocalViewConfiguration");
        throw new NothingValueException();
    }
}
