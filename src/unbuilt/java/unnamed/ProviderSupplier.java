/*
 * Stores a provider and resolves it through Provider.resolve on every invoke.
 */
package unnamed;

public class ProviderSupplier implements ClickAction {
    public final Provider provider;

    public ProviderSupplier(final Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return Provider.resolve(this.provider);
    }
}
