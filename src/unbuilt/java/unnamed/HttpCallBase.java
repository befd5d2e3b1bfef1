/*
 * Base for HTTP calls built on a ConnectorDecoder: options come from the connector, fromMap hands
 * its headers to Ps0.h and then to the subclass's sendRequest, and responses are wrapped in
 * ResponseWrapper.
 */
package unnamed;

import java.util.Map;

public abstract class HttpCallBase extends ConnectorDecoder implements HttpCallApi {

    @Override
    public ConnectorOptions getOptions() {
        return this.getConnector().getOptions();
    }

    @Override
    public final HttpRequest getDefaultResult() throws DecodeException {
        return super.getDefaultResult();
    }

    @Override
    public final HttpRequest fromMap(final Map headers) {
        Ps0.h(headers, "headers");
        return sendRequest(headers);
    }

    public abstract HttpRequest sendRequest(Map headers);

    @Override
    public ResponseWrapper createResponse(HttpResponse httpResponse) {
        Ps0.h(httpResponse, "httpResponse");
        return new ResponseWrapper(httpResponse);
    }



    /**
     * super(connector) must come first in Java, so the base receives the connector before Ps0.h
     * sees it.
     */
    public HttpCallBase(ApiConnector connector) {
        super(connector);
        Ps0.h(connector, "connector");
    }
}
