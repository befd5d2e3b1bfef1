/*
 * Builds a provider around ValueProvider's default value and ignores the parameters holder passed
 * in.
 */
package unnamed;

public final class WrappedProvider extends BaseAdapter2 implements ProviderContract {
    public WrappedProvider(ParametersHolder parametersHolder) {
        super(ValueProvider.getDefault());
    }
}
