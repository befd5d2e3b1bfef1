/*
 * Client-side session that passes the builder's config, settings, options and attributes to
 * SessionBase with the CLIENT side. It keeps the builder's pairing state, handler and size
 * function in public fields.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class ClientSession extends SessionBase implements KindProvider {

  public final PairingState storage;
  public final SessionHandler handler;
  public final ToIntFunction sizeFunction;

  public ClientSession(ClientSessionBuilder builder) {
    super(
        builder.config,
        EndpointSide.CLIENT,
        builder.settings,
        builder.options,
        builder.attributes);

    this.storage = builder.pairingState();
    this.handler = builder.handler();
    this.sizeFunction = builder.sizeFunction;
  }

  @Override
  public SessionKind getKind() {
    return SessionKind.CLIENT_SESSION;
  }


    /**
     * Entry point for building a session from a request source.
     */
    public static ClientSessionBuilder newBuilder(RequestSource requestSource) {
        return new ClientSessionBuilder(requestSource);
    }

}
