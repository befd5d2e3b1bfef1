/*
 * Holds a connection config and a client type as a ConnectionFactory; create pairs a
 * ClientConnectionConfig with ClientType.CLIENT.
 */
package unnamed;

public final class ClientConnectionFactory implements ConnectionFactory {
	public final ConnectionConfig2 config;
	public final ClientType clientType;

	public ClientConnectionFactory(ConnectionConfig2 config, ClientType clientType) {
		this.config = config;
		this.clientType = clientType;
	}

	public static ConnectionFactory create(ClientConnectionConfig config) {
		return new ClientConnectionFactory(config, ClientType.CLIENT);
	}
}
