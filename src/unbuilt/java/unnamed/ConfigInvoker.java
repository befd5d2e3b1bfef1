/*
 * Wraps a config and its hub as a no-argument function; each invoke passes both to
 * ConnectionHub.Config.resolve and returns what it returns.
 */
package unnamed;

public class ConfigInvoker implements Function0 {

    public final ConnectionHub.Config config;
    public final ConnectionHub source;

    public ConfigInvoker(final ConnectionHub.Config config, final ConnectionHub source) {
        this.config = config;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ConnectionHub.Config.resolve(config, source);
    }

}
