/*
 * Holds a connector and proxy behind getters, plus a maxRetries count starting at 4.
 */
package unnamed;

import java.net.Proxy;

public abstract class ConnectionConfig {
    public Dispatcher3 connector;
    public Proxy proxy;
    public int maxRetries = 4;

    public final Dispatcher3 getConnector() {
        return this.connector;
    }

    public final Proxy getProxy() {
        return this.proxy;
    }
}
