/*
 * Click action that stores a config builder and, on invoke, hands it to resolve and returns the
 * result.
 */
package unnamed;

public class ProviderWrapper implements ClickAction {
   public final ConfigHolder.ConfigBuilder provider;

   public ProviderWrapper(ConfigHolder.ConfigBuilder provider) {
      this.provider = provider;
   }

   @Override
   public Object invoke() {
      return ((ConfigHolder.ConfigBuilder) null).resolve(this.provider);
   }
}
