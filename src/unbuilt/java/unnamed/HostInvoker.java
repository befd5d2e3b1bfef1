/*
 * HostInvoker adapts a RequestRouter to Function1 by casting each argument to Request3 and routing
 * it through handleRequest.
 */
package unnamed;

public class HostInvoker implements Function1 {
    public final RequestRouter host;

    public HostInvoker(RequestRouter host) {
        this.host = host;
    }

    @Override
     public Object invoke(Object request) {
        return RequestRouter.handleRequest(host, (Request3) request);
     }
}
