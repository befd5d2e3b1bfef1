/*
 * Fallback for the density local: reading it without a provider throws IllegalStateException
 * naming LocalDensity.
 */
package unnamed;

public final class DensityDefault extends FunctionBase implements ClickAction {
    public static final DensityDefault instance = new DensityDefault();

    public DensityDefault() {
        super(0);
    }

    @Override
    public final DensityConverter invoke() {
        CompositionLocals2.reportMissing("LocalDensity");
        throw new NothingValueException();
    }
}
