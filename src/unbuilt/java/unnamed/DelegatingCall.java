/*
 * Wraps an existing ClientCall so that it reports a different Request. getCall returns the request
 * given to the constructor. Request data, response, response body, coroutine context and
 * attributes are read from origin on every call.
 */
package unnamed;

public final class DelegatingCall implements ClientCall {

    public final ClientCall origin;
    public final Request call;

    @Override
    public RequestData getRequest() {
        return origin.getRequest();
    }

    @Override
    public ResponseBody getResponseBody() {
        return origin.getResponseBody();
    }

    @Override
    public Request getCall() {
        return call;
    }

    @Override
    public ResponseData getResponse() {
        return origin.getResponse();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return origin.getCoroutineContext();
    }

    @Override
    public Attributes getAttributes() {
        return origin.getAttributes();
    }

    public DelegatingCall(Request call, ClientCall origin) {
        // Both arguments are checked before either field is assigned.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.call = call;
    }
}
