/*
 * Adapts an asynchronous HTTP call result to a result handler. It reads the response body, passes
 * it to the ResponseDumper when dumping is enabled, then builds a result through
 * OkHttpClientFactory. In streamed mode the body's source is handed on unread and left open for
 * the consumer; otherwise the bytes are read up front and the body is closed afterwards. Transport
 * failures become HttpError.Network and processing failures HttpError.Processing, each wrapped in
 * Failure.
 */
package unnamed;

import java.io.IOException;

import technology.cariad.cat.utility.result.Failure;

/**
 * Callback that dumps the response if enabled and passes
 * the converted result to the result handler.
 */
public final class DumpCallback implements ResultCallback5 {
    public final Function1 resultHandler;
    public final ResponseDumper dumper;
    public final HttpRequest httpRequest;
    public final Request request;
    public final boolean streamed;

    /**
     * @param z If true, the response body won't be copied in memory.
     */
    public DumpCallback(Function1 function1, ResponseDumper responseDumper, HttpRequest httpRequest, Request request, boolean z) {
        this.resultHandler = function1;
        this.dumper = responseDumper;
        this.httpRequest = httpRequest;
        this.request = request;
        this.streamed = z;
    }

    @Override
    public void onResult(HttpCall call, HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpResponse, "response");
        ResponseBody body = httpResponse.getBody();
        try {
            byte[] areaBytes = null;
            try {
                // Streamed mode never reads the bytes here, so a dump in that mode receives a null
                // body.
                BufferedSource bufferedSourceSource = body != null && this.streamed ? body.source() : null;
                if (body != null) {
                    ResponseBody bytesBody = null;
                    if (!this.streamed && !RequestHeaders.shouldSkipBody(httpResponse)) {
                        bytesBody = body;
                    }
                    if (bytesBody != null) {
                        areaBytes = bytesBody.bytes();
                    }
                }
                // Not-modified responses are never dumped, even with dumping switched on.
                if (this.dumper.isDumpEnabled() && httpResponse.getStatusCode() != HttpStatus.Companion.notModified().getStatusCode()) {
                    this.dumper.dumpResponse(this.httpRequest, this.request, httpResponse, areaBytes);
                }
                // The handler runs inside the try, so an exception it throws is caught below and
                // the handler is invoked again with a Processing failure.
                this.resultHandler.invoke(OkHttpClientFactory.instance.buildResult(this.httpRequest, httpResponse, areaBytes, bufferedSourceSource));
            } catch (Exception e) {
                // In streamed mode the finally block leaves the body open, so it is closed here
                // when the result never reached a consumer.
                if (this.streamed && body != null) {
                    body.close();
                }
                this.resultHandler.invoke(new Failure(new HttpError.Processing(null, null, e, 3, null)));
            }
        } finally {
            if (!this.streamed && body != null) {
                body.close();
            }
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        this.resultHandler.invoke(new Failure(new HttpError.Network(null, null, iOException, 3, null)));
    }
}
